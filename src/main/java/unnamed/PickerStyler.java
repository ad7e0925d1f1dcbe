/*
 * Collects every NumberPicker wheel at any depth in a picker's view tree, then restyles the
 * wheels. setDivider swaps each wheel's selection divider and applyStyle turns wheel text white.
 * apply only blocks descendant focus, so the wheels don't take keyboard focus.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

/** Styles the wheels (NumberPickers) inside a DatePicker: divider, focus and text colour. */
public class PickerStyler {

    public static void setDivider(Context context, ViewGroup picker, int drawableRes) {
        Drawable divider = ContextCompat.getDrawable(context, drawableRes);
        for (NumberPicker wheel : wheels(picker)) {
            if (Build.VERSION.SDK_INT >= 29) {
                // API 29 and later has a public height setter. The height follows the drawable's
                // intrinsic height but never drops below 1 px, because a drawable with no
                // intrinsic size reports -1.
                wheel.setSelectionDividerHeight(Math.max(1, divider.getIntrinsicHeight()));
            }
            try {
                // The divider drawable has no public setter, so it is written into NumberPicker's
                // private field by reflection. If that fails, the error is only printed and the
                // wheel keeps its old divider.
                java.lang.reflect.Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
                field.setAccessible(true);
                field.set(wheel, divider);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void clearFocusState(ViewGroup picker) {
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    /** Plain style for a picker in a light dialog: its wheels keep focus away from the keyboard. */
    public static void apply(Context context, ViewGroup picker) {
        clearFocusState(picker);
    }

    /** Light text for a picker on the coloured set-up screen. */
    public static void applyStyle(Context context, ViewGroup picker) {
        int color = ContextCompat.getColor(context, android.R.color.white);
        for (NumberPicker wheel : wheels(picker)) {
            if (Build.VERSION.SDK_INT >= 29) {
                // setTextColor exists only from API 29, so older devices keep their theme's wheel
                // text colour.
                wheel.setTextColor(color);
            }
        }
    }

    private static java.util.List<NumberPicker> wheels(ViewGroup group) {
        java.util.List<NumberPicker> found = new java.util.ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                found.add((NumberPicker) child);
            } else if (child instanceof ViewGroup) {
                found.addAll(wheels((ViewGroup) child));
            }
        }
        return found;
    }
}
