/*
 * Client for reading and inserting fitness data. It passes requests to a shared history API
 * instance and converts the returned pending results into FitTask objects.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.internal.fitness.zzad;
import com.google.android.gms.internal.fitness.zzde;

public class DataClient extends GoogleApi<com.google.android.gms.common.api.a.d.b> {

    /**
     * One static API instance is shared by every client, and each call supplies its own client
     * through asGoogleApiClient.
     */
    private static final FitnessHistoryApi dataApi = new zzde();

    protected DataClient(@RecentlyNonNull Context context, @RecentlyNonNull com.google.android.gms.common.api.a.d.b options) {
        super(context, zzad.zzoz, options, GoogleApi.Settings.DEFAULT_SETTINGS);

    }

    /**
     * Inserts the given data set.
     */
    @RecentlyNonNull
    public FitTask<Void> insertData(@RecentlyNonNull DataSet dataSet) {
        // The insert yields no value, so the pending result becomes a Void task.
        return PendingResultTasks.toVoidTask(dataApi.insertData(asGoogleApiClient(), dataSet));
    }


    /**
     * Reads data for the given request.
     */
    @RecentlyNonNull
    public FitTask<DataReadResponse> readData(@RecentlyNonNull DataReadRequest request) {
        // A new DataReadResponse is passed with each call for the result to be converted into.
        return PendingResultTasks.toResponseTask(dataApi.readData(asGoogleApiClient(), request), new DataReadResponse());
    }
}
