package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Day keys ("yyyy-MM-dd") that the history groups workouts by.
 */
public class DateKeys {

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    }

    public static String formatDay(long millis) {
        return format().format(millis);
    }

    /** The key of the day {@code days} days after the day of {@code key}. */
    public static String shiftDay(String key, int days) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format().parse(key));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return formatDay(calendar.getTimeInMillis());
        } catch (ParseException e) {
            return key;
        }
    }
}
