package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.util.Calendar;

public class DatePickerDialogFragment extends androidx.fragment.app.DialogFragment {
    protected DatePicker datePicker;
    protected Activity activity;

    private OnDateSetListener listener;
    private long selectedDate;

    public interface OnDateSetListener {
        void onDateSet(long date);
    }

    private void dismissDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.date_picker, null /* root */);
        initViews(view);
        requireDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_material_background_light);
        requireDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (listener == null) {
            dismissDialog();
        }
    }

    @SuppressLint("NewApi")
    protected void initViews(View view) {
        datePicker = view.findViewById(R.id.date_pick);
        final Button btnCancel = view.findViewById(R.id.btn_cancel);
        final Button btnSet = view.findViewById(R.id.btn_set);

        datePicker.setSaveFromParentEnabled(false);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedDate == 0 ? System.currentTimeMillis() : selectedDate);
        datePicker.init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    }
                }
        );
        PickerStyler.apply(activity, datePicker);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, datePicker.getYear());
                    calendar.set(Calendar.MONTH, datePicker.getMonth());
                    calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    listener.onDateSet(calendar.getTimeInMillis());
                }
                dismissDialog();
            }
        });
    }


    public void setSelectedDate(long date) {
        selectedDate = date;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.v7_alert_dialog_theme);
    }
}
