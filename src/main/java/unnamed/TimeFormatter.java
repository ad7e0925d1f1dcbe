package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;
import java.util.Random;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Formats times and days for display, and a few small view and window helpers that go with them. */
public final class TimeFormatter {

    private static final Random RANDOM = new Random();

    private TimeFormatter() {
    }

    /** Seconds as "mm:ss". */
    public static String format(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String format(Context context, long seconds) {
        return format(seconds);
    }

    /** A count of seconds (a timed exercise's length) as "mm:ss". */
    public static String formatTime(int seconds) {
        return format(seconds);
    }

    /** Milliseconds as "mm:ss". */
    public static String formatDuration(long millis) {
        return format(millis / 1000);
    }

    /** "Day N" for a plan day counted from 1. */
    public static String formatDay(Context context, int day) {
        return context.getString(R.string.day_number, day);
    }

    public static int randomIndex(int size) {
        return RANDOM.nextInt(size);
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /** Dark status-bar icons on a light bar, or light icons when dark is false. */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void applyWindowStyle(Activity activity, boolean dark) {
        setLightStatusBar(activity, dark);
    }
}
