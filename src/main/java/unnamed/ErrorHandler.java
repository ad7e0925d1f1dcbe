package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ErrorHandler {


    private static ErrorHandler instance;

    private ErrorHandler() {
    }

    public static ErrorHandler getInstance() {
        if (instance == null) {
            instance = new ErrorHandler();
        }
        return instance;
    }

    public void log2(Context context, String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                if (!MessageUtil.debugMode) {
                    FirebaseCrashlytics.getInstance().log(value);
                } else {
                    android.util.Log.e("ad_log", value);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void logException(Context context, Throwable e) {
        try {
            e.printStackTrace();
            if (!MessageUtil.debugMode) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }
}
