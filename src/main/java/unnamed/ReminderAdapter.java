package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;

public class ReminderAdapter extends BaseAdapter {

    private long lastTimePickedAt = 0;
    private Context context;
    private ArrayList<ReminderSettings> reminders;
    private OnReminderListener listener;
    private ReminderSettings selectedReminder;

    public interface OnReminderListener {
        void onTimeClicked(int position);
        void onEnabledChanged(int position, boolean isEnabled);
    }

    public ReminderAdapter(Context context, ArrayList<ReminderSettings> reminders) {
        this.context = context;
        this.reminders = reminders;
    }

    private void confirmDelete(final ReminderSettings reminder) {
        AlertDialog.Builder builder = new ChoiceDialogBuilder(context);
        builder.setTitle(2131755736);
        builder.setMessage(2131755190);
        builder.setPositiveButton(2131755010, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                reminders.remove(reminder);

                saveReminders();

                notifyDataSetChanged();
                ReminderScheduler.getInstance().rescheduleAll(context);
            }
        });
        builder.setNegativeButton(2131755124, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.show();
    }

    @Override
    public int getCount() {
        return reminders != null ? reminders.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return reminders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.reminder_item, null);
        }

        TextView txtTime = (TextView) convertView.findViewById(R.id.select_time);
        final SwitchCompat isSelected = (SwitchCompat) convertView.findViewById(R.id.isSelected);
        TextView stretchView = (TextView) convertView.findViewById(R.id.tv_stretch);

        TextView txtDays = (TextView) convertView.findViewById(R.id.select_day);
        View repeatLayout = convertView.findViewById(R.id.repeat_layout);
        ImageView btnDelete = (ImageView) convertView.findViewById(R.id.btn_delete);

        final ReminderSettings reminder = reminders.get(position);

        String hourStr = reminder.selectedIndex > 9 ? reminder.selectedIndex + "" :
                (StringDecoder.decode("", "") + reminder.selectedIndex);
        String minuteStr = reminder.selectedPosition > 9 ? reminder.selectedPosition + "" :
                (StringDecoder.decode("", "") + reminder.selectedPosition);
        txtTime.setText(hourStr + StringDecoder.decode("", "") + minuteStr);


        stretchView.setText("");

        btnDelete.setVisibility(View.VISIBLE);


        isSelected.setChecked(reminder.enabled);

        String daysList = "";
        for(int i = 0; i < reminder.weekdays.length; i++) {
            if(reminder.weekdays[i]) {
                daysList += context.getResources().getStringArray(2130903058)[i] + StringDecoder.decode("", "");
            }
        }

        if(daysList.length() > 0) {
            daysList = daysList.substring(0, daysList.length() - 2);
        }
        txtDays.setText(daysList);

        isSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEnabledChanged(position, !reminder.enabled);
                }
            }
        });

        txtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent(context, StringDecoder.decode("", ""));
                selectedReminder = reminder;

                if (listener != null) {
                    listener.onTimeClicked(position);
                }
            }
        });

        repeatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent(context, StringDecoder.decode("", ""));
                // show repeat picker
                showRepeatDialog(reminder, false);
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent(context, StringDecoder.decode("", ""));
                confirmDelete(reminder);
            }
        });

        return convertView;
    }

    public void disableAll() {
        if(reminders != null && !reminders.isEmpty()) {
            for(int i = 0; i < reminders.size(); i++) {
                reminders.get(i).enabled = false;
            }

            saveReminders();
            notifyDataSetChanged();
            ReminderScheduler.getInstance().rescheduleAll(context);
        }
    }

    public void setReminderEnabled(int position, boolean isEnabled) {
        if(position < 0 || position >= reminders.size()) {
            return;
        }

        reminders.get(position).enabled = isEnabled;

        // save reminders and notify data adapter
        saveReminders();
        notifyDataSetChanged();

        ReminderScheduler.getInstance().rescheduleAll(context);
    }

    public void saveReminders() {
        JSONArray jsonArray = new JSONArray();

        for(ReminderSettings reminder : reminders) {
            jsonArray.put(reminder.toJson());
        }

        PrefsHelper.putString(context, StringDecoder.decode("", ""), jsonArray.toString());

        if (!PrefsHelper.getBoolean(context, StringDecoder.decode("", ""), false)) {
            PrefsHelper.putBoolean(context, StringDecoder.decode("", ""), true);
        }
    }

    public void setListener(OnReminderListener listener) {
        this.listener = listener;
    }

    public void showRepeatDialog(final ReminderSettings reminder, final boolean addAfterSaving) {
        AlertDialog.Builder builder = new ChoiceDialogBuilder(context);
        builder.setTitle(2131755510);
        final boolean[] checkedDays = reminder.weekdays.clone();
        builder.setMultiChoiceItems(2130903056, checkedDays, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
                checkedDays[i] = isChecked;
            }
        });
        builder.setPositiveButton(2131755010, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                System.arraycopy(checkedDays, 0, reminder.weekdays, 0, checkedDays.length);
                if(addAfterSaving) {
                    reminders.add(reminder);
                }

                saveReminders();
                EventLogger.logEventValue(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                notifyDataSetChanged();
                ReminderScheduler.getInstance().rescheduleAll(context);
            }
        });
        builder.setNegativeButton(2131755124, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.show();
    }

    public void showTimePicker() {
        Calendar cal = Calendar.getInstance();
        if (cal == null) return;
        if (selectedReminder == null) return;
        try {
            cal.setTimeInMillis(System.currentTimeMillis());
            cal.set(Calendar.HOUR_OF_DAY, selectedReminder.selectedIndex);
            cal.set(Calendar.MINUTE, selectedReminder.selectedPosition);
            cal.set(Calendar.SECOND, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                long t2 = System.currentTimeMillis();
                if (t2 - lastTimePickedAt < 1000) {
                    return;
                }
                lastTimePickedAt = t2;

                selectedReminder.selectedIndex = i;
                selectedReminder.selectedPosition = i1;

                saveReminders();
                notifyDataSetChanged();

                ReminderScheduler.getInstance().rescheduleAll(context);
            }
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        dialog.show();
    }
}
