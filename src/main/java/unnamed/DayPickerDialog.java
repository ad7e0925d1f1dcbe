package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import cn.qqtheme.framework.widget.WheelView;

public class DayPickerDialog {
    private AlertDialog dialog;
    private OnDaySelectedListener listener;
    private String[] items;
    private int selectedIndex;

    public DayPickerDialog(Activity context, String[] items, int selectedIndex, OnDaySelectedListener listener) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        this.listener = listener;
        this.items = items;
        this.selectedIndex = selectedIndex;
        final AlertDialog.Builder builder = new ChoiceDialogBuilder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goal_day_picker, null);
        WheelView wheelview = (WheelView) view.findViewById(R.id.wheelview_single);
        wheelview.setItems(items, selectedIndex);
        wheelview.setTextColor(context.getResources().getColor(R.color.md_black_87));
        wheelview.setTextSize(24);
        wheelview.setCycleDisable(true);
        WheelView.DividerConfig divider = new WheelView.DividerConfig();
        divider.setRatio(0.1f);
        divider.setColor(context.getResources().getColor(R.color.goal_color));
        divider.setAlpha(100);
        divider.setThick(DpUtils.dpToPx(context, 1));
        wheelview.setDividerConfig(divider);
        wheelview.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int position) {
                DayPickerDialog.this.selectedIndex = position;
            }
        });

        ActivityHelper pickerDataLoader = new ActivityHelper(context);
        pickerDataLoader.setListener(new Callbacks.Listener() {
        });

        builder.setView(view);
        builder.setPositiveButton(2131755773, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onDaySelected(DayPickerDialog.this.selectedIndex);
                }
            }
        });
        builder.setNegativeButton(2131755124, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog = builder.create();
    }

    public void show(Context context) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
                dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.goal_color));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface OnDaySelectedListener {
        void onDaySelected(int selectedIndex);
    }
}
