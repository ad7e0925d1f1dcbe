package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Day arithmetic in the local time zone.
 */
public class DateUtil {

    public static long getDayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static boolean isSameDay(long a, long b) {
        return getDayStart(a) == getDayStart(b);
    }

    public static boolean isSameDay(Date a, Date b) {
        return isSameDay(a.getTime(), b.getTime());
    }

    /** Whole days from the day of {@code from} to the day of {@code to}. */
    public static int daysBetween(long from, long to) {
        return daysBetween(new Date(from), new Date(to));
    }

    public static int daysBetween(Date from, Date to) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(getDayStart(from.getTime()));
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(getDayStart(to.getTime()));
        long offset = b.get(Calendar.ZONE_OFFSET) + b.get(Calendar.DST_OFFSET) - a.get(Calendar.ZONE_OFFSET) - a.get(Calendar.DST_OFFSET);
        return (int) Math.round((b.getTimeInMillis() + offset - a.getTimeInMillis()) / 86400000.0);
    }

    /** The time the app last took as "now" (a workout's end); 0 until set. */
    private static long lastUpdate;

    public static void update(long millis) {
        lastUpdate = millis;
    }

    /** The start of the day of the last update, or of today when none was made. */
    public static long getToday() {
        return getDayStart(lastUpdate != 0 ? lastUpdate : System.currentTimeMillis());
    }
}
