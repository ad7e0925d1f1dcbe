/*
 * Turns the outcome of a workout sync into analytics events, a long success toast and a call on
 * the optional ResultCallback.
 */
package unnamed;

import unnamed.GoogleFitDataManager.ResultCallback;

import android.content.Context;
import android.widget.Toast;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

public final class WorkoutSyncCallback implements SyncCallback {

    final ResultCallback callback;
    final Context context;

    WorkoutSyncCallback(ResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onComplete() {
        EventLogger.logEvent(context, "Insert_workouts_to_fit", "success");
        // The toast shows only when the fetcher reports ready, or when no fetcher is set at all.
        if (GoogleFitDataManager.isFitReady()) {
            Context toastContext = context;
            Toast.makeText(toastContext, toastContext.getString(R.string.workouts_synced_to_fit), 1).show();
        }
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onComplete();
        }
    }

    @Override
    public void onEmpty() {
        // Having no workouts to send is forwarded as onCancel, which each wrapper around the
        // caller's callback handles in its own way.
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onCancel();
        }
    }

    @Override
    public void onError(String msg) {
        // An error is only recorded as an analytics event carrying its message.
        EventLogger.logEvent(context, "Insert_workouts_to_fit", "error, " + msg);
    }
}
