/*
 * Runs after a successful weight insert and starts the workout sync. It wraps the caller's
 * callback in InsertDoneCallback, so even an empty workout sync ends as completion.
 */
package unnamed;

import unnamed.GoogleFitDataManager.ResultCallback;

import android.content.Context;

public final class WeightInsertCallback implements InsertCallback {

    final Context context;
    final ResultCallback callback;

    WeightInsertCallback(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        GoogleFitDataManager.INSTANCE.trySyncWorkouts(context, new InsertDoneCallback(callback));
    }
}
