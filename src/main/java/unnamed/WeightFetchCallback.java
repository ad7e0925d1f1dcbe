/*
 * Uses the weight read back from Google Fit to decide whether the app's own weight must be written
 * there first. It then continues into the workout sync, wrapping the caller's callback to match
 * the path taken.
 */
package unnamed;

import unnamed.GoogleFitDataManager.ResultCallback;

import android.content.Context;
import android.util.Log;

public final class WeightFetchCallback implements WeightCallback {

    final WeightInfo appWeightInfo;
    final Context context;
    final ResultCallback callback;

    WeightFetchCallback(WeightInfo appWeightInfo, Context context, ResultCallback callback) {
        this.appWeightInfo = appWeightInfo;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onWeightResult(WeightInfo weightInfo) {
        // Writes only when the values differ and the app's reading is newer. For example, app 70.0
        // at 2000 against Fit 70.5 at 1000 inserts, while an equal weight or an older app time
        // skips straight to the workout sync.
        if (appWeightInfo.getWeight() != weightInfo.getWeight() && appWeightInfo.getTime() > weightInfo.getTime()) {
            Log.d("GoogleFitDataManager",
                    "\u5c06app\u7684\u4f53\u91cd\u6570\u636e\u5199\u5165GoogleFit\uff0c" + String.valueOf(appWeightInfo));
            GoogleFitDataManager.INSTANCE.insertWeight(context, appWeightInfo.getWeight(), appWeightInfo.getTime(), new WeightInsertCallback(context, callback));
        } else {
            Log.d("GoogleFitDataManager",
                    "\u65e0\u9700\u5c06\u4f53\u91cd\u6570\u636e\u5199\u5165GoogleFit\uff0c" + String.valueOf(appWeightInfo));
            GoogleFitDataManager.INSTANCE.trySyncWorkouts(context, new CompletionCallback(callback));
        }
    }
}
