/*
 * Shows a NumberPicker in an AlertDialog and reports the chosen integer. setup must be called
 * first to give the title, message, bounds and starting value. The listener must be set to learn
 * the choice. Title, message, bounds and the current picker value are kept in the saved state and
 * restored in onCreateDialog. The listener is not kept in the saved state, so it must be set again
 * on a recreated dialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Number picker dialog of SettingsFragment (rest time, countdown): a value between two bounds. */
public class ReminderDialogFragment extends DialogFragment {

    /**
     * Called once per OK tap, on the main thread, with a value between the bounds.
     */
    public interface ValueSelectListener {
        void onValueSelected(int value);
    }

    private String title = "";
    private String message = "";
    private int lower;
    private int upper;
    private int value;
    private ValueSelectListener listener;
    /**
     * Created in onCreateDialog; before that it is null, and onSaveInstanceState then falls back
     * to value.
     */
    private NumberPicker picker;

    public void setup(String title, String message, int lower, int upper, int value) {
        this.title = title;
        this.message = message;
        this.lower = lower;
        this.upper = upper;
        // Clamps the start value into the bounds: with bounds 5 and 60, a value of 90 becomes 60
        // and 2 becomes 5.
        this.value = Math.max(lower, Math.min(upper, value));
    }

    public void setListener(ValueSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putInt("lower", lower);
        outState.putInt("upper", upper);
        // Saves the picker's current value instead of the initial one, so a rotation keeps what
        // the user scrolled to.
        outState.putInt("value", picker != null ? picker.getValue() : value);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After recreation the saved values replace the fields, which would otherwise be the empty
        // defaults of a new fragment.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", "");
            message = savedInstanceState.getString("message", "");
            lower = savedInstanceState.getInt("lower");
            upper = savedInstanceState.getInt("upper");
            value = savedInstanceState.getInt("value");
        }
        picker = new NumberPicker(requireContext());
        // The bounds are set before setValue, because NumberPicker clamps the value to the range
        // it has at that moment.
        picker.setMinValue(lower);
        picker.setMaxValue(upper);
        picker.setValue(value);
        // Without wrapping, scrolling stops at the bounds instead of jumping from the upper one to
        // the lower one.
        picker.setWrapSelectorWheel(false);
        // The message is not shown as dialog text; it only becomes the picker's accessibility
        // description.
        picker.setContentDescription(message);
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(picker)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    // Clearing focus commits a number typed into the picker's edit field, so
                    // getValue returns it.
                    picker.clearFocus();
                    if (listener != null) listener.onValueSelected(picker.getValue());
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .create();
    }
}
