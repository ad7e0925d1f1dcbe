package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ThreadUtils {
    public static final Executor singleExecutor = Executors.newSingleThreadExecutor();
    public static final Executor poolExecutor = Executors.newFixedThreadPool(6);
    public static final Executor loadExecutor = Executors.newSingleThreadExecutor();

    public static final List<Runnable> pendingTasks = new ArrayList<>();

    public static final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static void executeWhenReady(Runnable command) {
        if (!initialized.get()) {
            synchronized (pendingTasks) {
                if (!initialized.get()) {
                    pendingTasks.add(command);
                    DebugLog.d("AsyncCommand", "Can't use onAdLoadExecutor - sdk initialize not finished");
                    return;
                }
            }
        }

        poolExecutor.execute(command);
    }

    public static void runOnMainDelayed(Runnable command, int delayMillis) {
        mainHandler.postDelayed(command, delayMillis);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void onInitFinished() {
        synchronized (pendingTasks) {
            for (Runnable task : pendingTasks) {
                poolExecutor.execute(task);
            }

            pendingTasks.clear();
            initialized.set(true);
        }
    }

    public static void executeOnSingleThread(Runnable command) {
        singleExecutor.execute(command);
    }

    public static void executeOnLoadThread(Runnable command) {
        loadExecutor.execute(command);
    }

    public static void runOnMainThread(Runnable command) {
        mainExecutor.execute(command);
    }
}
