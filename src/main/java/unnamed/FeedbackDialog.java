package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialog {

    private List<ReminderItem> reminders = new ArrayList();

    private int cnt = 1;

    private void clearCeckedTime(int index) {
        for (int i = 0; i < reminders.size(); i++) {
            ReminderItem reminderTime = reminders.get(i);
            if (i != index && reminderTime.checked) {
                reminderTime.checked = false;
            }
        }
        cnt = 0;
    }

    private void loadTimes() {
        reminders.add(new ReminderItem(8, 0));
        reminders.add(new ReminderItem(9, 0));
        reminders.add(new ReminderItem(10, 0));
        reminders.add(new ReminderItem(11, 0));
        reminders.add(new ReminderItem(12, 0));
        reminders.add(new ReminderItem(13, 0));
        reminders.add(new ReminderItem(14, 0));
        reminders.add(new ReminderItem(15, 0));
        reminders.add(new ReminderItem(16, 0));
        reminders.add(new ReminderItem(17, 0));
        reminders.add(new ReminderItem(18, 0));
        reminders.add(new ReminderItem(19, 0));
        reminders.add(new ReminderItem(20, 0, true));
        reminders.add(new ReminderItem(21, 0));
        reminders.add(new ReminderItem(22, 0));
        reminders.add(new ReminderItem(23, 0));
        reminders.add(new ReminderItem(0, 0));
        reminders.add(new ReminderItem());
    }

    public static boolean hasReminderSet(Context context) {
        return (!PrefsHelper.getBooleanPref(context, StringDecoder.decode("", ""), false) && !PrefsHelper.getBooleanPref(context, StringDecoder.decode("", ""), false));
    }

    /** Offers the quick hour picker while no reminder time has been chosen; true when shown. */
    public static boolean showIfNeeded(Context context) {
        if (!hasReminderSet(context)) {
            return false;
        }
        new FeedbackDialog().show(context, null);
        return true;
    }

    public void show(Context context, DialogInterface.OnDismissListener listener) {
        loadTimes();

        AlertDialog.Builder builder = new ChoiceDialogBuilder(context);
        View view_reminder = LayoutInflater.from(context).inflate(R.layout.alert_reminder, null);

        builder.setView(view_reminder);
        final AlertDialog dialog = builder.create();

        ListView rem_list = view_reminder.findViewById(R.id.list);
        Button btnDone = view_reminder.findViewById(R.id.btn_done);
        TextView tvTitle = view_reminder.findViewById(R.id.tv_title);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (tvTitle == null) return;

                if (tvTitle.getLineCount() == 1) {
                    try {
                        ((LinearLayout) tvTitle.getParent()).setGravity(Gravity.CENTER_VERTICAL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 200);



        final ListView finalListView = rem_list;
        ItemAdapter<ReminderItem> adapter = new ItemAdapter<ReminderItem>(
                context, reminders, R.layout.item_alert_reminder) {

            @Override
            public void bindView(ViewHolder holder, ReminderItem reminderTime, int position) {
                ((CheckBox) holder.findView(R.id.rb)).setChecked(reminderTime.checked);

                if (position != reminders.size() - 1) {
                    holder.setText2(R.id.tv_time, reminderTime.formatTime(context, false));
                } else {
                    holder.setText2(R.id.tv_time, context.getString(R.string.reset_notifications));
                }
            }
        };

        finalListView.setAdapter(adapter);
        finalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int index, long l) {
                ReminderItem reminderTime = reminders.get(index);
                if (reminderTime == null) {
                    return;
                }

                if (index == reminders.size() - 1) {
                    reminderTime.checked = true;
                    clearCeckedTime(index);
                } else {
                    reminderTime.checked = !reminderTime.checked;
                    if (reminderTime.checked) {
                        cnt++;
                    } else {
                        cnt--;
                    }
                    reminders.get(reminders.size() - 1).checked = cnt > 0 ? false : true;
                }
                adapter.notifyDataSetChanged();
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < reminders.size(); i++) {
                    if (reminders.get(i).checked) {
                        EventLogger.logEvent(context, StringDecoder.decode("", ""));

                        if (i == reminders.size() - 1) {

                            EventLogger.logEvent(context, StringDecoder.decode("", ""));
                            Tracker.getInstance().track(StringDecoder.decode("", ""));

                            ReminderScheduler.getInstance().resetAlarms(context);

                        } else {

                            String hourString = reminders.get(i).formatTime(context, true);
                            if (!PrefsHelper.getBooleanPref(context, StringDecoder.decode("", ""), false)) {
                                ReminderScheduler.getInstance().resetAlarms(context);
                                PrefsHelper.setBooleanPref(context, StringDecoder.decode("", ""), true);


                            }
                            ReminderScheduler.getInstance().saveSchedule(context, hourString);

                            EventLogger.logEvent(context, StringDecoder.decode("", "") + hourString);
                            Tracker.getInstance().track(StringDecoder.decode("", "") + hourString);
                        }
                    }
                }
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ReminderScheduler.initialize(context);
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
        try {
            Tracker.getInstance().track(StringDecoder.decode("", ""));
            EventLogger.logEventWithParams(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
