package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TimePicker;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

public class ReminderFragment extends BaseAdFragment {

    private FloatingActionButton addButton;
    private ListView reminderList;
    private View emptyView;

    private ReminderSettings newReminder;
    private ReminderAdapter adapter;

    private ArrayList<ReminderSettings> reminders = null;
    private long lastPickTime = 0;

    private int pendingPosition = -1;
    private boolean pendingEnabled = false;

    public static final String KEY_REMINDERS = StringDecoder.decode("", "");
    public static final String KEY_POSITION = StringDecoder.decode("", "");
    public static final String KEY_ENABLED = StringDecoder.decode("", "");

    private void  addReminder() {
        newReminder = new ReminderSettings();
        newReminder.weekdays[0] = true;
        newReminder.weekdays[1] = true;
        newReminder.weekdays[2] = true;
        newReminder.weekdays[3] = true;
        newReminder.weekdays[4] = true;
        newReminder.weekdays[5] = true;
        newReminder.weekdays[6] = true;
        newReminder.enabled = true;

        showTimePicker(newReminder);
    }

    private void bindViews(View rootView) {
        addButton = rootView.findViewById(R.id.btn_add);
        reminderList = rootView.findViewById(R.id.reminder_list);
        emptyView = rootView.findViewById(R.id.reminder_list_empty_view);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            pendingPosition = savedInstanceState.getInt(KEY_POSITION, pendingPosition);
            pendingEnabled = savedInstanceState.getBoolean(KEY_ENABLED, pendingEnabled);
        }
    }

    private void setupList() {
        Context context = getActivity();
        String remindersString = PrefsHelper.getString2(context, StringDecoder.decode("", ""), "");

        reminders = new ArrayList<>();
        if (remindersString.contains(StringDecoder.decode("", ""))) {
            try {
                JSONArray json = new JSONArray(remindersString);
                for (int i = 0; i < json.length(); i++) {
                    ReminderSettings reminder = new ReminderSettings(json.getJSONObject(i));
                    reminders.add(reminder);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Collections.sort(reminders, new IntPairComparator());

        adapter = new ReminderAdapter(context, reminders);
        adapter.setListener(new ReminderAdapter.OnReminderListener() {
            @Override
            public void onEnabledChanged(int position, boolean enabled) {
                if (PermissionUtil.shouldRequestPermission(requireContext())) {
                    pendingPosition = position;
                    pendingEnabled = enabled;
                    PermissionUtil.requestPermission(ReminderFragment.this);
                } else {
                    EventLogger.logEvent(getActivity(), StringDecoder.decode("", ""));
                    adapter.setReminderEnabled(position, enabled);
                }
            }

            @Override
            public void onTimeClicked(int position) {
                if (PermissionUtil.shouldRequestPermission(requireContext())) {
                    PermissionUtil.requestPermission(ReminderFragment.this);
                } else {
                    adapter.showTimePicker();
                }
            }
        });

        reminderList.addFooterView(LayoutInflater.from(context).inflate(R.layout.reminder_list_footer, null));
        reminderList.setAdapter(adapter);
        reminderList.setEmptyView(emptyView);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PermissionUtil.shouldRequestPermission(requireContext())) {
                    PermissionUtil.requestPermission(ReminderFragment.this);
                } else {
                    addReminder();
                }
            }
        });
    }

    public static ReminderFragment newInstance() {
        return new ReminderFragment();
    }

    private void showTimePicker(final ReminderSettings reminder) {
        if (!isAdded()) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minutes) {
                // Ignores repeated callbacks within one second
                if (System.currentTimeMillis() - lastPickTime < 1000) {
                    return;
                }

                lastPickTime = System.currentTimeMillis();

                reminder.selectedIndex = hour;
                reminder.selectedPosition = minutes;

                adapter.showRepeatDialog(reminder, true);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restoreState(savedInstanceState);

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_reminder, null);
        bindViews(rootView);
        setupList();

        new ReminderNotifier(getActivity()).cancelWorkoutNotification();

        loadAd(getActivity(), rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (PermissionUtil.shouldRequestPermission(requireContext())) {
            if (adapter != null) {
                adapter.disableAll();
            }
        } else {
            if (pendingPosition != -1) {
                if (adapter != null) {
                    adapter.setReminderEnabled(pendingPosition, pendingEnabled);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            outState.putInt(KEY_POSITION, pendingPosition);
            outState.putBoolean(KEY_ENABLED, pendingEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context context = requireContext();
        IntegrityChecker3.verify(context);
        AppIntegrityGuard2.verifySignature(context);
        super.onCreate(savedInstanceState);
    }
}
