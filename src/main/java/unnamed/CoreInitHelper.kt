/*
 * Runs core startup in a fixed order. It stores the application context first, because the
 * logging, crash handler, Firebase and user-id steps that follow read CoreEnv.getContext(). Next
 * come the logger and crash handler, then Firebase setup, an optional user-id sync in the main
 * process only, and finally analytics.
 */
package unnamed

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

object CoreInitHelper {

    @JvmStatic
    fun initCore(
        context: Context,
        enabled: Boolean,
        loggerConfig: AppLog.LoggerConfig,
        analyticsConfig: AnalyticsLogger.AnalyticsConfig,
        logSaveConfig: CrashLogWriter.LogConfig,
        oldUserId: String,
        resetUserId: Boolean,
    ) {
        CoreEnv.prepare()
        CoreEnv.setContext(context.applicationContext)
        CoreEnv.attach(CoreEnv.getContext())
        AppLog.init(loggerConfig)
        CrashLogWriter.debugEnabled = logSaveConfig.enabled
        CrashLogWriter.installCrashHandler(
            CoreEnv.getContext(),
            logSaveConfig.level
        )
        // Stores the inverse of enabled.
        CoreFlag.set(!enabled)
        initFirebase()
        // 只在主进程里同步用户 id
        if (resetUserId && CoreEnv.getContext().packageName == CoreEnv.getProcessName(CoreEnv.getContext())) {
            initUserId(oldUserId)
        }
        // Writes into the caller's config object before AnalyticsLogger.init reads it.
        analyticsConfig.enabled = enabled
        AnalyticsLogger.init(analyticsConfig)
    }

    private fun initFirebase() {
        // If po0.l throws IllegalStateException, po0.q is tried with the context. If that also
        // fails, only the first exception is printed.
        try {
            po0.l()
        } catch (e: IllegalStateException) {
            try {
                po0.q(CoreEnv.getContext())
            } catch (t: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun initUserId(tempUserId: String) {
        // The id is stored at once. The Firebase calls run later in a coroutine on CoreEnv's
        // scope, read the id back from UserIdStore and only print their errors.
        UserIdStore.setUserId(tempUserId)
        CoreEnv.getScope().launch {
            try {
                FirebaseCrashlytics.getInstance().setUserId(UserIdStore.getUserId())
                FirebaseAnalytics.getInstance(CoreEnv.getContext()).b(UserIdStore.getUserId())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
