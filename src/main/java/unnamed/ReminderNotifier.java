package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import calvavan.hipsworkout.bootyworkout.legworkouts.ExerciseActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.R;
import calvavan.hipsworkout.bootyworkout.legworkouts.SplashActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.reminder.Receiver;
import calvavan.hipsworkout.bootyworkout.legworkouts.setting.SettingReminderActivity;

import java.util.Calendar;
import java.util.Random;

/**
 * Reminder notification manager.
 *
 * Posts workout reminder and exercise progress notifications
 * and schedules follow-up reminder broadcasts.
 */
public class ReminderNotifier {

    // =====================================================================
    // Intent extra keys and notification channel ids
    // =====================================================================

    public static final String EXTRA_OPEN_WORKOUT = StringDecoder.decode("", "");
    public static final String EXTRA_FROM_REMINDER = StringDecoder.decode("", "");
    public static final String CHANNEL_ID_SOUND = StringDecoder.decode("", "");
    public static final String CHANNEL_ID_SILENT = StringDecoder.decode("", "");

    private Context context;

    public ReminderNotifier(Context context) {
        this.context = AppContextProvider.wrap(context);
        createNotificationChannels();
    }

    public void cancelAllNotifications() {
        try {
            NotificationManager nm = (NotificationManager) this.context.getSystemService(StringDecoder.decode("", ""));
            nm.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleDailyReminder() {
        NotificationManager nm = (NotificationManager) this.context.getSystemService(StringDecoder.decode("", ""));
        nm.cancel(3);
        long triggerTime = Calendar.getInstance().getTimeInMillis() + 1800000;
        Intent intent = new Intent(this.context, Receiver.class);
        intent.setAction(StringDecoder.decode("", ""));
        intent.putExtra(EXTRA_FROM_REMINDER, true);
        PendingIntent pi = PendingIntent.getBroadcast(this.context, 3, intent, ReminderScheduler.getPendingFlags());
        ReminderScheduler.setAlarm(this.context, triggerTime, pi);
    }

    public void cancelWorkoutNotification() {
        try {
            NotificationManager nm = (NotificationManager) this.context.getSystemService(StringDecoder.decode("", ""));
            nm.cancel(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelReminderNotification() {
        try {
            NotificationManager nm = (NotificationManager) this.context.getSystemService(StringDecoder.decode("", ""));
            nm.cancel(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleShortReminder() {
        NotificationManager nm = (NotificationManager) this.context.getSystemService(StringDecoder.decode("", ""));
        nm.cancel(0);
        long triggerTime = Calendar.getInstance().getTimeInMillis() + 600000;
        Intent intent = new Intent(this.context, Receiver.class);
        intent.setAction(StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), 2048);
        PendingIntent pi = PendingIntent.getBroadcast(this.context, 2048, intent, ReminderScheduler.getPendingFlags());
        ReminderScheduler.setAlarm(this.context, triggerTime, pi);
    }

    public void showReminderNotification() {
        boolean disabled = PermissionUtil.isNotificationDisabled(this.context);
        if (disabled) {
            return;
        }
        EventLogger.logReminderShown(this.context);
        createNotificationChannels();
        if (AdHelper.getAdStatus(this.context).adFree) {
            return;
        }
        NotificationManager nm = (NotificationManager) this.context.getSystemService(StringDecoder.decode("", ""));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, CHANNEL_ID_SOUND);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        PendingIntent pi = buildContentIntent();
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(this.context.getString(R.string.app_name));
        bigStyle.setBigContentTitle(this.context.getString(R.string.app_name));
        String reminderText = buildReminderText();
        PrefsHelper.setString(this.context, StringDecoder.decode("", ""), reminderText);
        bigStyle.bigText(reminderText);
        builder.setStyle(bigStyle);
        builder.setContentText(reminderText);
        builder.setDefaults(-1);
        builder.setContentIntent(pi);

        Intent remindIntent = new Intent(this.context, Receiver.class);
        remindIntent.setAction(StringDecoder.decode("", ""));
        remindIntent.putExtra(StringDecoder.decode("", ""), 2048);
        PendingIntent remindPi = PendingIntent.getBroadcast(this.context, 2048, remindIntent, ReminderScheduler.getPendingFlags());
        Intent configIntent = new Intent(this.context, SettingReminderActivity.class);
        configIntent.putExtra(StringDecoder.decode("", ""), 2049);
        configIntent.putExtra(EXTRA_FROM_REMINDER, true);
        PendingIntent configPi = PendingIntent.getActivity(this.context, 2049, configIntent, ReminderScheduler.getPendingFlags());
        builder.addAction(0, this.context.getString(R.string.remind_me), remindPi);
        builder.addAction(0, this.context.getString(R.string.configure), configPi);
        builder.setPriority(1);
        nm.notify(0, builder.build());
        AppLog.getLogger(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""));
    }

    public void showCompletedNotification() {
        boolean disabled = PermissionUtil.isNotificationDisabled(this.context);
        if (disabled) {
            return;
        }
        createNotificationChannels();
        EventLogger.logEvent(this.context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Intent startIntent = new Intent(this.context, ExerciseActivity.class);
        startIntent.putExtra(EXTRA_FROM_REMINDER, true);
        startIntent.putExtra(EXTRA_OPEN_WORKOUT, true);
        PendingIntent startPi = PendingIntent.getActivity(this.context, 0, startIntent, ReminderScheduler.getPendingFlags());

        Intent remindIntent = new Intent(this.context, Receiver.class);
        remindIntent.setAction(StringDecoder.decode("", ""));
        PendingIntent remindPi = PendingIntent.getBroadcast(this.context, 3, remindIntent, ReminderScheduler.getPendingFlags());
        String reminderText = this.context.getString(R.string.reminder_desc, this.context.getString(R.string.app_name));
        NotificationManager nm = (NotificationManager) this.context.getSystemService(StringDecoder.decode("", ""));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, CHANNEL_ID_SILENT);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(this.context.getString(R.string.app_name));
        builder.setContentText(reminderText);
        builder.setDefaults(-1);
        builder.setContentIntent(startPi);
        builder.addAction(0, this.context.getString(R.string.remind_me), remindPi);
        builder.addAction(0, this.context.getString(R.string.lets_start), startPi);
        builder.setPriority(1);
        nm.notify(3, builder.build());
    }

    public void showProgressNotification(int exerciseId, int progress) {
        Context ctx = this.context;
        String[] exerciseNames = WorkoutHelper.getExerciseNames(ctx, PrefsHelper.getScreenWidth(ctx), PrefsHelper.getScreenHeight(this.context));
        createNotificationChannels();
        NotificationManager nm = (NotificationManager) this.context.getSystemService(StringDecoder.decode("", ""));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, CHANNEL_ID_SILENT);
        Intent startIntent = new Intent(this.context, ExerciseActivity.class);
        startIntent.putExtra(EXTRA_FROM_REMINDER, true);
        PendingIntent pi = PendingIntent.getActivity(this.context, 0, startIntent, ReminderScheduler.getPendingFlags());
        builder.setSmallIcon(R.drawable.ic_notification);
        RemoteViews remoteViews = buildRemoteViews(exerciseId, progress, exerciseNames, pi);
        builder.setCustomContentView(remoteViews);
        builder.setContentIntent(pi);
        nm.notify(1, builder.build());
    }

    /**
     * Creates Android O+ notification channels (sound + silent) if they do not exist yet.
     */
    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationManager nm = (NotificationManager) this.context.getSystemService(StringDecoder.decode("", ""));
                if (nm != null) {
                    NotificationChannel sound = nm.getNotificationChannel(CHANNEL_ID_SOUND);
                    if (sound == null) {
                        sound = new NotificationChannel(CHANNEL_ID_SOUND, this.context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                        sound.enableVibration(true);
                        Uri defaultRingtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        sound.setSound(defaultRingtone, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                        nm.createNotificationChannel(sound);
                    }
                    NotificationChannel silent = nm.getNotificationChannel(CHANNEL_ID_SILENT);
                    if (silent == null) {
                        silent = new NotificationChannel(CHANNEL_ID_SILENT, this.context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                        silent.enableVibration(false);
                        silent.setSound(null, null);
                        nm.createNotificationChannel(silent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Selects the reminder message body from the stored timestamps and the current language.
     */
    private String buildReminderText() {
        Context ctx = this.context;
        String text = ctx.getString(R.string.reminder_desc, ctx.getString(R.string.app_name));
        long lastWorkout = PrefsHelper.getLong(ctx, StringDecoder.decode("", ""), 0L);
        if (lastWorkout > 0) {
            int daysAbsent = DateUtil.daysBetween(lastWorkout, System.currentTimeMillis());
            if (daysAbsent >= 3) {
                text = ctx.getString(R.string.absent_efforts, String.valueOf(daysAbsent));
            }
        }

        long lastActivity = PrefsHelper.getLong(ctx, StringDecoder.decode("", ""), 0L);
        String lang = ctx.getResources().getConfiguration().locale.getLanguage();
        if (!TextUtils.isEmpty(lang) && TextUtils.equals(lang.toLowerCase(), StringDecoder.decode("", "")) && lastActivity > 0) {
            int daysSinceWorkout = DateUtil.daysBetween(lastWorkout, System.currentTimeMillis());
            int totalOff = DateUtil.daysBetween(lastActivity, System.currentTimeMillis());
            Log.e(StringDecoder.decode("", ""), daysSinceWorkout + StringDecoder.decode("", "") + totalOff);
            if (lastWorkout > 0 && daysSinceWorkout >= 3) {
                text = ctx.getString(R.string.days_off_work_out, "" + daysSinceWorkout);
            } else if (totalOff == 2) {
                text = ctx.getString(R.string.rest_days_today);
            } else {
                text = pickRandomMessage();
            }
        }
        return text;
    }

    /**
     * Randomly selects a message from the daily reminder string array.
     */
    private String pickRandomMessage() {
        String[] messages = context.getResources().getStringArray(R.array.daily_reminder_message);
        int index = new Random().nextInt(messages.length);
        return messages[index];
    }

    private RemoteViews buildRemoteViews(int screenId, int exerciseIndex, String[] exerciseNames, PendingIntent pi) {
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.reminder_layout);
        fillRemoteViewText(screenId, exerciseIndex, remoteViews, exerciseNames);
        remoteViews.setOnClickPendingIntent(R.id.content_ll, pi);
        return remoteViews;
    }

    private void fillRemoteViewText(int screenId, int exerciseIndex, RemoteViews remoteViews, String[] names) {
        if (screenId == 1) {
            remoteViews.setTextViewText(R.id.tv_content, this.context.getString(R.string.get_ready));
            remoteViews.setTextViewText(R.id.tv_title, this.context.getString(R.string.next_time) + StringDecoder.decode("", "") + names[exerciseIndex]);
        } else if (screenId == 2) {
            remoteViews.setTextViewText(R.id.tv_title, names[exerciseIndex]);
            if (exerciseIndex == names.length - 1) {
                remoteViews.setTextViewText(R.id.tv_content, this.context.getString(R.string.next_time) + StringDecoder.decode("", "") + this.context.getString(R.string.finish));
            } else {
                remoteViews.setTextViewText(R.id.tv_content, this.context.getString(R.string.next_time) + StringDecoder.decode("", "") + names[exerciseIndex + 1]);
            }
        } else if (screenId == 5) {
            remoteViews.setTextViewText(R.id.tv_title, this.context.getString(R.string.workout_completed));
            remoteViews.setTextViewText(R.id.tv_content, this.context.getString(R.string.cong_you_have_completed));
        } else if (screenId == 3 || screenId == 4) {
            remoteViews.setTextViewText(R.id.tv_title, this.context.getString(R.string.pause));
            if (exerciseIndex == names.length - 1) {
                remoteViews.setTextViewText(R.id.tv_content, this.context.getString(R.string.next_time) + StringDecoder.decode("", "") + this.context.getString(R.string.finish));
            } else {
                int nextIndex = exerciseIndex + 1;
                if (nextIndex < names.length) {
                    remoteViews.setTextViewText(R.id.tv_content, this.context.getString(R.string.next_time) + StringDecoder.decode("", "") + names[nextIndex]);
                }
            }
        }
    }

    private PendingIntent buildContentIntent() {
        Intent intent = new Intent(this.context, SplashActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return PendingIntent.getActivity(this.context, 0, intent, ReminderScheduler.getPendingFlags());
    }
}
