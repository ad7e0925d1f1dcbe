package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

/** One row of the quick hour picker: a time, or (no time) the "no reminder" row. */
public class ReminderItem {
    public int hour;
    public int minute;
    public boolean checked;

    public ReminderItem() {
        this(-1, -1);
    }

    public ReminderItem(int hour, int minute) {
        this(hour, minute, false);
    }

    public ReminderItem(int hour, int minute, boolean checked) {
        this.hour = hour;
        this.minute = minute;
        this.checked = checked;
    }

    /** "H:mm" for the schedule when toSave, else the time as the device shows times. */
    public String formatTime(Context context, boolean toSave) {
        if (toSave) {
            return hour + ":" + (minute < 10 ? "0" : "") + minute;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return DateFormat.getTimeFormat(context).format(calendar.getTime());
    }
}
