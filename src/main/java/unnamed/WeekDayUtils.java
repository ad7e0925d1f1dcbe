/*
 * Maps first-day-of-week choices between list positions and Calendar day constants. Builds the
 * seven localized day names in position order, using the locale of the context's configuration.
 */
package unnamed;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * First-day-of-week choices of SetGoalActivity: position 0..6 stands for Calendar.SUNDAY..SATURDAY.
 */
public class WeekDayUtils {

    public static int dayToPosition(int day) {
        // Any value outside SUNDAY..SATURDAY falls back to position 0. For example, 0 or 8 gives
        // 0, and MONDAY (2) gives 1.
        return day >= Calendar.SUNDAY && day <= Calendar.SATURDAY ? day - Calendar.SUNDAY : 0;
    }

    public static int positionToDay(int position) {
        return Calendar.SUNDAY + position;
    }

    public static String[] getDayNames(Context context) {
        String[] names = new String[7];
        String[] weekdays = DateFormatSymbols.getInstance(context.getResources().getConfiguration().locale).getWeekdays();
        for (int i = 0; i < 7; i++) {
            // getWeekdays is indexed by the Calendar constants, so position i reads index i + 1.
            names[i] = weekdays[positionToDay(i)];
        }
        return names;
    }

    public static String getDayName(Context context, int day) {
        return getDayNames(context)[dayToPosition(day)];
    }
}
