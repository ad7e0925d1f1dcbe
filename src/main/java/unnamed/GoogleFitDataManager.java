/*
 * Pushes the app's body weight and finished workouts to Google Fit for the signed-in account. A
 * weight sync reads one weight point from the history client and hands it to a WeightCallback,
 * which decides whether to insert the app's value and then chains into the workout sync through
 * trySyncWorkouts. The workout sync runs on a fresh thread and inserts each qualifying record as a
 * session with a calorie data set, blocking on each insert in turn. It posts its outcome to a
 * SyncCallback on the main looper. The static dataFetcher supplies the workout list, the readiness
 * flag and the FitnessOptions; when it is unset, these fall back to an empty list, true and null.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Ref;

public final class GoogleFitDataManager {

    /**
     * Single shared instance; the constructor is private, so every instance call goes through it.
     */
    public static final GoogleFitDataManager INSTANCE = new GoogleFitDataManager();
    private static final String TAG = "GoogleFitDataManager";
    /**
     * Shared by all callers and null until setDataFetcher runs, in which case the getters below
     * use their fallbacks.
     */
    private static DataFetcher dataFetcher;

    private GoogleFitDataManager() {
        super();
    }

    /** Outcome of a weight-and-workouts sync. */
    public interface ResultCallback {
        void onComplete();

        void onCancel();
    }

    /**
     * After a Google Fit sign-in: writes the app's latest weight (if newer than Fit's) and the
     * workouts not yet synced. The app keeps pounds; Fit's weight is in kg.
     */
    public static void onLoginSuccess(Context context) {
        // Uses whichever of the two recorded times is later as the weight's timestamp, e.g. input
        // at 1000 and save at 1500 gives 1500.
        long weightTime = Math.max(TimeStamp.lastInputTime, TimeStamp.lastSaveTime);
        // Passes no ResultCallback, so the weight-then-workouts chain runs without reporting its
        // outcome to anyone.
        INSTANCE.syncWeight(context, new WeightInfo((float) UnitConverter.fromPounds(BmiCalculator.getLatestWeight(context), 1), weightTime), null);
    }

    /**
     * Success listener for insertWeight: it logs the value with its formatted time and records the
     * success event, and only then lets the InsertCallback continue the chain.
     */
    private static final void onWeightInserted(float weight, long time, Context context, InsertCallback callback, Void unused) {
        Log.d(TAG,
                "weight = " + weight + ", time = "
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleHelper.INSTANCE.getLocale()).format(new Date(time))
                + ", \u6570\u636e\u63d2\u5165\u6210\u529f\uff01");
        EventLogger.logEvent(context, "Insert_weight_to_fit", "success");
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Failure listener: it logs and records the error without calling the InsertCallback, so the
     * chain ends here and no workout sync follows.
     */
    private static final void onWeightInsertFailed(Context context, Exception error) {
        Log.e(TAG, "error", error);
        EventLogger.logEvent(context, "Insert_weight_to_fit", "error, " + error.getMessage());
    }

    /**
     * Writes one weight point only when Fit is marked connected and a signed-in account exists;
     * otherwise it returns at once without calling back.
     */
    public final void insertWeight(Context context, float weight, long time, InsertCallback callback) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (FitPrefs.isConnected(context) && account != null) {
            // Catches exceptions thrown while building or submitting the request, such as a
            // non-Float value in buildWeightDataSet; asynchronous failures arrive through the
            // failure listener instead.
            try {
                Log.d(TAG,
                        "\u5c06app\u7684\u4f53\u91cd\u6570\u636e\u5199\u5165GoogleFit\uff0cweight = " + weight + ", time = "
                        + time);
                EventLogger.logEvent(context, "Insert_weight_to_fit", "start");
                DataType type = DataType.TYPE_WEIGHT;
                // Start and end are the same instant, so the point has a zero-length interval at
                // the given time.
                DataSet dataSet = buildWeightDataSet(context, type, weight, time, time);
                Fitness.getHistoryClient(context, account).insertData(dataSet)
                        .addOnSuccessListener(unused -> onWeightInserted(weight, time, context, callback, unused))
                        .addOnFailureListener(error -> onWeightInsertFailed(context, error));
            } catch (Exception e) {
                Log.e(TAG, "error", e);
                EventLogger.logEvent(context, "Insert_weight_to_fit", "error, " + e.getMessage());
            }
        }
    }

    /**
     * Reads the latest weight from Google Fit and writes the app's weight there when it differs and is newer,
     * then syncs workouts.
     */
    public final void syncWeight(Context context, WeightInfo appWeightInfo, ResultCallback callback) {
        // Only starts the read; WeightFetchCallback compares the result with appWeightInfo and
        // decides whether to insert before syncing workouts.
        readLatestWeight(context, new WeightFetchCallback(appWeightInfo, context, callback));
    }

    /**
     * Starts the workout sync only when Fit is connected, Play services report success (0) and the
     * sync option is on. Any exception or Error raised while starting is printed and swallowed.
     */
    public final void trySyncWorkouts(Context context, ResultCallback callback) {
        try {
            if (FitPrefs.isConnected(context)) {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0 && FitPrefs.isOptionEnabled(context)) {
                    startSyncWorkouts(context, new WorkoutSyncCallback(callback, context));
                }
            } else {
                Log.e(TAG, "\u5f53\u524d\u672a\u8fde\u63a5GoogleFit");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public static final void setDataFetcher(DataFetcher fetcher) {
        dataFetcher = fetcher;
    }

    public static final boolean isFitReady() {
        DataFetcher fetcher = dataFetcher;
        // With no fetcher set, this reports ready, so the success toast still shows.
        return fetcher != null ? fetcher.isFitReady() : true;
    }

    /**
     * Builds a one-point set from a raw (type 0) source owned by this app package. The value must
     * be a Float or the cast throws, and any type other than weight is written to the height
     * field.
     */
    private final DataSet buildWeightDataSet(Context context, DataType type, Object value, long startTime, long endTime) {
        DataSource dataSource = new DataSource.Builder().setAppPackageName(context).setDataType(type).setType(0).build();
        Field field = DataType.TYPE_WEIGHT.equals(type) ? Field.FIELD_WEIGHT : Field.FIELD_HEIGHT;
        DataPoint point = DataPoint.builder(dataSource).setField(field, (Float) value).setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS).build();
        DataSet dataSet = DataSet.builder(dataSource).add(point).build();
        return dataSet;
    }

    public static final List<WorkoutRecord> getWorkouts() {
        DataFetcher fetcher = dataFetcher;
        if (fetcher == null) {
            // A fresh empty list, which makes syncWorkouts report onEmpty.
            return new ArrayList<>();
        }
        return fetcher.getWorkouts();
    }

    public static final FitnessOptions getFitOptions() {
        DataFetcher fetcher = dataFetcher;
        return fetcher != null ? fetcher.getFitOptions() : null;
    }

    /**
     * Asks the history client for at most one weight point between 1 ms after the epoch and now.
     * When Fit is not connected or no account is signed in, the callback gets an empty WeightInfo
     * straight away instead.
     */
    public static final void readLatestWeight(Context context, WeightCallback callback) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (FitPrefs.isConnected(context) && account != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            long endTime = calendar.getTimeInMillis();
            EventLogger.logEvent(context, "Get_weight_from_fit", "start");
            DataReadRequest request = new DataReadRequest.Builder().read(DataType.TYPE_WEIGHT)
                    .setTimeRange(1L, endTime, TimeUnit.MILLISECONDS).setLimit(1).build();
            Fitness.getHistoryClient(context, account).readData(request)
                    .addOnSuccessListener(response -> onWeightRead(context, callback, response))
                    .addOnFailureListener(error -> onWeightReadFailed(context, callback, error));
            // Returns so that the not-connected path below only runs when no request was sent.
            return;
        }
        Log.e(TAG, "\u5f53\u524d\u672a\u8fde\u63a5GoogleFit");
        if (callback != null) {
            callback.onWeightResult(new WeightInfo());
        }
    }

    /**
     * Takes the first point and the first field of the weight type. An empty result makes get(0)
     * throw, which is caught and reported as an empty WeightInfo, so a read with no data still
     * reaches the callback.
     */
    private static final void onWeightRead(Context context, WeightCallback callback, DataReadResponse response) {
        try {
            DataSet dataSet = response.getDataSet(DataType.TYPE_WEIGHT);
            float weight = ((DataPoint) dataSet.getDataPoints().get(0)).getValue((Field) dataSet.getDataType().getFields().get(0)).asFloat();
            long time = ((DataPoint) dataSet.getDataPoints().get(0)).getTimestamp(TimeUnit.MILLISECONDS);
            Log.d(TAG,
                    "get data -> weight = " + weight + " kg ("
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleHelper.INSTANCE.getLocale()).format(new Date(time)) + ")");
            EventLogger.logEvent(context, "Get_weight_from_fit", "success");
            if (callback != null) {
                callback.onWeightResult(new WeightInfo(weight, time));
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventLogger.logEvent(context, "Get_weight_from_fit", "error, " + e.getMessage());
            if (callback != null) {
                callback.onWeightResult(new WeightInfo());
            }
        }
    }

    /**
     * A failed read also yields an empty WeightInfo, so callers see failure and no-data the same
     * way.
     */
    private static final void onWeightReadFailed(Context context, WeightCallback callback, Exception error) {
        Log.e(TAG, "error", error);
        EventLogger.logEvent(context, "Get_weight_from_fit", "error, " + error.getMessage());
        if (callback != null) {
            callback.onWeightResult(new WeightInfo());
        }
    }

    // Default-arguments bridge: bit 2 of the mask means the callback was left out.
    public static void startSyncWorkouts$default(GoogleFitDataManager manager, Context context, SyncCallback callback, int mask, Object marker) {
        manager.startSyncWorkouts(context, (mask & 2) != 0 ? null : callback);
    }

    public final void startSyncWorkouts(Context context, SyncCallback callback) {
        // Each call starts a new thread, because syncWorkouts blocks on a latch per insert and
        // must stay off the main thread, where the Task listeners are delivered.
        new Thread(() -> syncWorkouts(context, callback)).start();
    }

    /**
     * Runs on a background thread: inserts every workout that ended after the last sync as a session,
     * one at a time, and stops at the first failed insert. Results are posted to the main thread.
     */
    private static final void syncWorkouts(Context context, SyncCallback callback) {
        try {
            long lastSyncTime = FitPrefs.getLastUpdateTime(context);
            // Sorts by end time ascending so lastSyncTime only moves forward as records are
            // inserted in order.
            List list = CollectionsKt.sortedWith((Iterable) getWorkouts(), new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return ComparisonsKt.compareValues(((WorkoutRecord) first).getEndTime(), ((WorkoutRecord) second).getEndTime());
                }
            });
            // No records at all: report onEmpty on the main thread.
            if (list.isEmpty()) {
                new Handler(Looper.getMainLooper()).post(() -> notifyNoWorkouts(callback));
                return;
            }
            int size = list.size();
            // Kotlin Ref holders let the listener lambda write results that this thread reads
            // after the latch opens.
            Ref.ObjectRef errMsg = new Ref.ObjectRef<>();
            errMsg.element = "";
            int index = 0;
            // Becomes true once any record passes the filter below; it stays false when every
            // record was already synced or had no duration.
            boolean attempted = false;
            boolean allSucceeded;
            while (true) {
                // Reaching the end without a failed insert marks the run as fully successful.
                if (index >= size) {
                    allSucceeded = true;
                    break;
                }
                WorkoutRecord record = (WorkoutRecord) list.get(index);
                // Only records that ended after the last synced end time and have a positive
                // duration are sent. For example, with lastSyncTime 5000, a record from 4000 to
                // 6000 qualifies, while 3000 to 5000 and 7000 to 7000 are skipped.
                if (record.getEndTime() > lastSyncTime && record.getEndTime() > record.getStartTime()) {
                    CharSequence rawName = record.getName();
                    String name;
                    // A blank or missing name falls back to the localized default, which is then
                    // used for both the session name and its description.
                    if (rawName == null || rawName.length() == 0) {
                        name = context.getString(R.string.default_workout_name);
                    } else {
                        name = record.getName();
                    }
                    CharSequence rawActivity = record.getActivity();
                    String activity;
                    if (rawActivity == null || rawActivity.length() == 0) {
                        activity = "calisthenics";
                    } else {
                        activity = record.getActivity();
                    }
                    Session.Builder sessionBuilder = new Session.Builder();
                    sessionBuilder.setName(name);
                    sessionBuilder.setDescription(name);
                    // The end time as text serves as the session identifier, so two records ending
                    // at the same millisecond share one identifier.
                    sessionBuilder.setIdentifier("" + record.getEndTime());
                    sessionBuilder.setActivity(activity);
                    long startTime = record.getStartTime();
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    sessionBuilder.setStartTime(startTime, unit);
                    sessionBuilder.setEndTime(record.getEndTime(), unit);
                    Session session = sessionBuilder.build();
                    // Calories come from a raw source tied to this package; the point spans the
                    // session's interval and is stamped at its end.
                    DataSource dataSource = new DataSource.Builder().setAppPackageName(context.getPackageName()).setDataType(DataType.TYPE_CALORIES_EXPENDED).setType(0).build();
                    DataPoint point = DataPoint.builder(dataSource).setField(Field.FIELD_CALORIES, (float) record.getAmount()).setTimestamp(record.getEndTime(), unit).setTimeInterval(record.getStartTime(), record.getEndTime(), unit)
                            .build();
                    DataSet dataSet = DataSet.builder(dataSource).add(point).build();
                    SessionInsertRequest.Builder requestBuilder = new SessionInsertRequest.Builder();
                    requestBuilder.setSession(session).addDataSet(dataSet);
                    SessionInsertRequest request = requestBuilder.build();
                    // Write access (1) to activity segments selects the account extension used for
                    // the sessions client.
                    FitnessOptions options = FitnessOptions.builder().addDataType(DataType.TYPE_ACTIVITY_SEGMENT, 1).build();
                    // A one-shot latch turns the asynchronous insert into a blocking step, so
                    // records go up one at a time in end-time order.
                    CountDownLatch latch = new CountDownLatch(1);
                    Ref.BooleanRef insertSuccess = new Ref.BooleanRef();
                    Fitness.getSessionsClient(context, GoogleSignIn.getAccountForExtension(context, options)).insertSession(request)
                            .addOnCompleteListener(task -> onWorkoutInserted(insertSuccess, errMsg, latch, task));
                    latch.await();
                    // Stops at the first failure. The earlier successes are already saved, so the
                    // next run resumes from this record.
                    if (!insertSuccess.element) {
                        Log.d(TAG, name + " -- \u540c\u6b65\u5931\u8d25 -- " + record);
                        attempted = true;
                        allSucceeded = false;
                        break;
                    }
                    Log.d(TAG, name + " -- \u540c\u6b65\u6210\u529f -- " + record);
                    // Persists after every success so that a later failure does not resend records
                    // already inserted.
                    lastSyncTime = record.getEndTime();
                    FitPrefs.setLastUpdateTime(context, lastSyncTime);
                    attempted = true;
                }
                index++;
            }
            // Nothing qualified, e.g. every record was already synced: report onEmpty.
            if (!attempted) {
                new Handler(Looper.getMainLooper()).post(() -> notifyNothingSynced(callback));
                return;
            }
            if (allSucceeded) {
                new Handler(Looper.getMainLooper()).post(() -> notifySyncComplete(callback));
                return;
            }
            // A failed insert reports the message captured by onWorkoutInserted, or an empty
            // string if the task had none.
            new Handler(Looper.getMainLooper()).post(() -> notifySyncFailed(callback, errMsg));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(() -> notifySyncException(callback, e));
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    private static final void onWorkoutInserted(Ref.BooleanRef insertSuccess, Ref.ObjectRef errMsg, CountDownLatch countDownLatch, Task<Void> task) {
        // Assigns and tests in one step, publishing the outcome for the waiting thread.
        if (insertSuccess.element = task.isSuccessful()) {
            Log.d(TAG, "Workout insert was successful!");
        } else {
            Log.d(TAG, "Workout insert was error!", task.getException());
            Throwable e = task.getException();
            String message;
            // Falls back to an empty message when the task has no exception or the exception has
            // no message.
            if (e == null || (message = e.getMessage()) == null) {
                message = "";
            }
            errMsg.element = message;
        }
        // Counted down on both branches so that the sync thread is released once the task
        // completes.
        countDownLatch.countDown();
    }

    /**
     * Used when records exist but none qualified. notifyNoWorkouts covers an empty list, and both
     * map to onEmpty.
     */
    private static final void notifyNothingSynced(SyncCallback callback) {
        if (callback != null) {
            callback.onEmpty();
        }
    }

    private static final void notifySyncComplete(SyncCallback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    private static final void notifySyncFailed(SyncCallback callback, Ref.ObjectRef errMsg) {
        if (callback != null) {
            callback.onError((String) errMsg.element);
        }
    }

    /**
     * Turns a caught exception into onError, with an empty string for a null message.
     */
    private static final void notifySyncException(SyncCallback callback, Exception e) {
        if (callback != null) {
            String message = e.getMessage();
            callback.onError(message == null ? "" : message);
        }
    }

    private static final void notifyNoWorkouts(SyncCallback callback) {
        if (callback != null) {
            callback.onEmpty();
        }
    }
}
