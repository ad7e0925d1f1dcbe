package calvavan.hipsworkout.bootyworkout.legworkouts.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import unnamed.AdHelper;
import unnamed.AppLog;
import unnamed.EventLogger;
import unnamed.PrefsHelper;
import unnamed.ReminderNotifier;
import unnamed.ReminderScheduler;
import unnamed.RemoteConfig;
import unnamed.StringDecoder;

public class Receiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        AppLog.withTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + action);
        if (action.equals(StringDecoder.decode("", "")) || action.equals(StringDecoder.decode("", ""))) {
            // reschedule all reminder alarms in a worker thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ReminderScheduler.getInstance().rescheduleAll(context);
                }
            }).start();
        }

        if (action.endsWith(StringDecoder.decode("", ""))) {
            // Check if user choose to show reminder on certain days
            final String scheduledDays = PrefsHelper.getStringPref(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (scheduledDays != null) {
                int dayOfWeek = getDayOfWeekIndex(context);
                if (scheduledDays.contains("" + dayOfWeek)) {
                    new ReminderNotifier(context).showReminderNotification();
                }
            }else{
                new ReminderNotifier(context).showReminderNotification(); // show all days
            }
        } else if (action.endsWith(StringDecoder.decode("", ""))) {
            new ReminderNotifier(context).scheduleShortReminder();
            EventLogger.logReminderEvent(context);
        } else if (action.endsWith(StringDecoder.decode("", ""))) {
            if (!AdHelper.get(context).enabled && !RemoteConfig.isEnabled(context,StringDecoder.decode("",""))){
                new ReminderNotifier(context).showCompletedNotification();
                EventLogger.logReminderEvent(context);
            }
        } else if (action.endsWith(StringDecoder.decode("","") )) {
            new ReminderNotifier(context).scheduleDailyReminder();
        }
    }

    public int getDayOfWeekIndex(Context context) {
        // Sunday -> 0, Monday -> 1, ..., Saturday -> 6
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

}
