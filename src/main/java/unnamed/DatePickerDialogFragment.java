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

public class DatePickerDialogFragment extends androidx.fragment.app.c {
    protected DatePicker datePicker;
    protected Activity activity;

    private OnDateSetListener listener;
    private long selectedDate;

    public interface OnDateSetListener {
        void onDateSet(long date);
    }

    private void dismissDialog() {
        try {
            T1();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View B0(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.date_picker, null /* root */);
        initViews(view);
        W1().getWindow().setBackgroundDrawableResource(R.drawable.dialog_material_background_light);
        W1().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void S0() {
        super.S0();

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
    public void t0(Activity context) {
        super.t0(context);
        activity = context;
    }

    @Override
    public void x0(Bundle savedInstanceState) {
        super.x0(savedInstanceState);
        a2(1, R.style.v7_alert_dialog_theme);
    }
}
