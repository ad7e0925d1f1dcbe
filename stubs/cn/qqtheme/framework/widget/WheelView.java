// Stand-in for cn.qqtheme.framework WheelView (AndroidPicker, not served): a small working wheel
// picker built on the platform NumberPicker, with only the members the app calls.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    public static class DividerConfig {
        public float ratio;
        public int color;
        public int alpha = 255;
        public float thick;

        public void setRatio(float ratio) { this.ratio = ratio; }
        public void setColor(int color) { this.color = color; }
        public void setAlpha(int alpha) { this.alpha = alpha; }
        public void setThick(float thick) { this.thick = thick; }
    }

    private OnItemSelectListener itemSelectListener;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(String[] items, int selectedIndex) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.length - 1));
        setDisplayedValues(items);
        setValue(Math.max(0, Math.min(selectedIndex, items.length - 1)));
    }

    public int getSelectedIndex() {
        return getValue();
    }

    public void setSelectedIndex(int index) {
        setValue(index);
        if (itemSelectListener != null) itemSelectListener.onSelected(getValue());
    }

    public void setCycleDisable(boolean disable) {
        setWrapSelectorWheel(!disable);
    }

    /**
     * Below API 29 this and setTextColor do nothing, while AndroidPicker's WheelView applies size
     * and color on every level.
     */
    @Override
    public void setTextSize(float sp) {
        if (Build.VERSION.SDK_INT >= 29) super.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void setTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) super.setTextColor(color);
    }

    public void setDividerConfig(DividerConfig config) {
        // Only the thickness is used, and only on API 29 and up; ratio, color and alpha are
        // ignored, though AndroidPicker draws its divider with them.
        if (Build.VERSION.SDK_INT >= 29) setSelectionDividerHeight((int) config.thick);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        itemSelectListener = listener;
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (itemSelectListener != null) itemSelectListener.onSelected(newVal);
            }
        });
    }
}
