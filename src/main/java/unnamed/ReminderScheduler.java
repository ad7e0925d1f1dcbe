package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import calvavan.hipsworkout.bootyworkout.legworkouts.reminder.Receiver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReminderScheduler {
    public static final String logTag = StringDecoder.a("", "");
    public static final String reminderAction = StringDecoder.a("", "");
    public static final String settingsKey = StringDecoder.a("", "");
    public static final String refreshAction = StringDecoder.a("", "");
    public static final String storageKey = StringDecoder.a("", "");
    public static final String dailyKey = StringDecoder.a("", "");
    private static ReminderScheduler instance;

    private ReminderScheduler() {}

    public static int getPendingFlags() {
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        return flags;
    }

    public static synchronized ReminderScheduler getInstance() {
        if (instance == null) {
            instance = new ReminderScheduler();
        }
        return instance;
    }

    public static void setAlarm(Context context, long triggerAtMillis, PendingIntent pendingIntent) {
        if (PermissionUtil.isRestricted(context)) {
            return;
        }
        try {
            if (DebugFlags.isDebug) {
                DateFormat sdf = new SimpleDateFormat(StringDecoder.a("", ""));
                AppLog.forTag(logTag).debug(StringDecoder.a("", "") + sdf.format(new Date(triggerAtMillis)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringDecoder.a("", ""));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }

    public static void initialize(Context context) {
        boolean bool;
        if (!PrefsHelper.getBoolean(context, StringDecoder.a("", ""), false)) {
            bool = PrefsHelper.getBoolean(context, StringDecoder.a("", ""), false);
        } else {
            bool = true;
        }
        if (bool) {
            return;
        }
        String reminderSchedule = PrefsHelper.getString(context, StringDecoder.a("", ""), "");
        if (TextUtils.isEmpty(reminderSchedule)) {
            PrefsHelper.putString(context, StringDecoder.a("", ""),
                    StringDecoder.a("", ""));
        }
        PrefsHelper.putBoolean(context, StringDecoder.a("", ""), true);
        getInstance().rescheduleAll(context);
    }



    public void saveRoundedTime(Context context) {
        Calendar nowTime = Calendar.getInstance();
        int hour = nowTime.get(Calendar.HOUR_OF_DAY);
        int minute = nowTime.get(Calendar.MINUTE);

        // Логика: если время до 30 мин, то округляем до hh:00, иначе до hh:30
        int roundedMinute = (minute < 30) ? 0 : 30;

        // Формат H:00 или H:30
        String timeText = hour + StringDecoder.a("", "") + ((roundedMinute < 10) ? StringDecoder.a("", "") + roundedMinute : roundedMinute);
        PrefsHelper.putString(context, StringDecoder.a("", ""), timeText);
    }

    public void cancelAlarms(Context context) {
        try {
            Intent intent = new Intent(context, Receiver.class);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringDecoder.a("", ""));
            int itemsSize = PrefsHelper.getInt(context, StringDecoder.a("", ""), 0);
            // Each reminder uses request code 2048 + its position
            for (int i = 0; i < itemsSize; i++) {
                intent.setAction(reminderAction);
                intent.putExtra(StringDecoder.a("", ""), i + 2048);
                alarmManager.cancel(PendingIntent.getBroadcast(context, i + 2048, intent, getPendingFlags()));
            }

            Intent refreshIntent = new Intent(context, Receiver.class);
            refreshIntent.setAction(refreshAction);
            refreshIntent.putExtra(StringDecoder.a("", ""), 1025);
            alarmManager.cancel(PendingIntent.getBroadcast(context, 1025, refreshIntent, getPendingFlags()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetAlarms(Context context) {
        cancelAlarms(context);
        PrefsHelper.putString(context, StringDecoder.a("", ""), "");
    }

    public String getScheduleSummary(Context context) {
        String scheduleStr = PrefsHelper.getString(context, StringDecoder.a("", ""), "");
        if (scheduleStr.contains(StringDecoder.a("", "")) && !scheduleStr.equals(StringDecoder.a("", ""))) {
            StringBuilder builder = new StringBuilder();

            try {
                List<ReminderSettings> reminders = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(scheduleStr);

                int uniqueTimesCounter = 0;
                for (int i = 0; i < jsonArray.length(); i++) {
                    ReminderSettings settings = new ReminderSettings(jsonArray.getJSONObject(i));
                    reminders.add(settings);
                }
                Collections.sort(reminders, new IntPairComparator());
                for (int i = 0; i < reminders.size(); i++) {
                    ReminderSettings settings = reminders.get(i);
                    if (settings != null && settings.enabled) {
                        String timeString = String.format(Locale.ENGLISH, StringDecoder.a("", ""), settings.selectedIndex, settings.selectedPosition);
                        if (builder.indexOf(timeString) == -1) {
                            if (uniqueTimesCounter < 2) {
                                if (uniqueTimesCounter == 1) {
                                    builder.append(StringDecoder.a("", ""));
                                }
                                builder.append(timeString);
                            }
                            uniqueTimesCounter++;
                        }
                        if (uniqueTimesCounter > 2) {
                            builder.append(StringDecoder.a("", ""));
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return builder.toString();
        } else {
            return "";
        }
    }

    public void scheduleAlarms(Context context, boolean skipTodayIfSingle) {
        ReminderSettings settings;
        String currentScheduleStr = PrefsHelper.getString(context, StringDecoder.a("", ""), "");
        if (!currentScheduleStr.contains(StringDecoder.a("", ""))) {
            return;
        }
        List<ReminderSettings> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(currentScheduleStr);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                settings = new ReminderSettings(jsonObject);
                list.add(settings);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < list.size(); i++) {
            settings = list.get(i);
            if (settings.enabled) {
                int selectedIndex = settings.selectedIndex;
                int selectedPosition = settings.selectedPosition;
                Calendar calendar = Calendar.getInstance();
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.set(Calendar.HOUR_OF_DAY, selectedIndex);
                calendar.set(Calendar.MINUTE, selectedPosition);
                calendar.set(Calendar.SECOND, 0);

                Intent reminderIntent = new Intent(context, Receiver.class);
                reminderIntent.setAction(reminderAction);
                reminderIntent.putExtra(StringDecoder.a("", ""), i + 2048);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i+2048, reminderIntent, getPendingFlags());
                long timeInMillis = calendar.getTimeInMillis();
                if (timeInMillis < System.currentTimeMillis()) {
                    // Time already passed today: check tomorrow's weekday and schedule a day later
                    int todayIndex = (dayOfWeek > 6) ? 0 : dayOfWeek - 0;
                    if (settings.weekdays[todayIndex]) {
                        long alarmTime = timeInMillis + 86400000L;
                        setAlarm(context, alarmTime, pendingIntent);
                    }
                } else if (!skipTodayIfSingle || list.size() > 1) {
                    if (settings.weekdays[dayOfWeek - 1]) {
                        long alarmTime2 = timeInMillis ;
                        setAlarm(context, alarmTime2, pendingIntent);
                    }
                }
            }
        }

        PrefsHelper.putInt(context, StringDecoder.a("", ""), list.size());
        Intent refreshIntent = new Intent(context, Receiver.class);
        refreshIntent.setAction(refreshAction);
        refreshIntent.putExtra(StringDecoder.a("", ""), 1025);
        PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 1025, refreshIntent, getPendingFlags());
        long refreshTime = System.currentTimeMillis() + 86400000L;
        setAlarm(context, refreshTime, refreshPendingIntent);
    }


    public void saveSchedule(Context context, String timeString) {
        String hourStr;
        int hour;
        String minuteStr;
        Log.e(StringDecoder.a("", ""), StringDecoder.a("", "") + timeString);
        int minute;
        if (!TextUtils.isEmpty(timeString) && timeString.contains(StringDecoder.a("", ""))) {
            String[] str = timeString.split(StringDecoder.a("", ""));
            hourStr = str[0];
            minuteStr = str[1];
            if (TextUtils.isDigitsOnly(hourStr) && TextUtils.isDigitsOnly(minuteStr)) {
                hour = Integer.parseInt(hourStr);
                minute = Integer.parseInt(minuteStr);
            } else {
                hour = -1;
                minute = -1;
            }
        } else {
            hour = -1;
            minute = -1;
        }
        ReminderSettings settings = new ReminderSettings();
        settings.weekdays[0] = true;
        settings.weekdays[1] = true;
        settings.weekdays[2] = true;
        settings.weekdays[3] = true;
        settings.weekdays[4] = true;
        settings.weekdays[5] = true;
        settings.weekdays[6] = true;
        settings.enabled = true;
        settings.selectedIndex = hour;
        settings.selectedPosition = minute;
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(settings.toJson());
        Log.e(StringDecoder.a("", ""), StringDecoder.a("", "") + jsonArray);
        PrefsHelper.putString(context, StringDecoder.a("", ""), jsonArray.toString());
        getInstance().rescheduleAll(context);
        Log.e(StringDecoder.a("", ""),StringDecoder.a("", "") + PrefsHelper.getString(context,StringDecoder.a("", ""),""));
    }

    public void rescheduleAll(Context context) {
        resetAndSchedule(context, false);
    }

    public void resetAndSchedule(Context context, boolean skipTodayIfSingle) {
        cancelAlarms(context);
        scheduleAlarms(context, skipTodayIfSingle);
    }
}
