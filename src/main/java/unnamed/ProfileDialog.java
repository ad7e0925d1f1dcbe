/*
 * Shows an AlertDialog built from the profile layout and prefilled from the values given to
 * configure. Each button reports to the listener, if one is set: Save sends the chosen gender and
 * birth date, Weight asks for the weight editor, and Cancel cancels. A back press or an outside
 * touch arrives at onCancel. The gender, birth date and listener live only in fields and are not
 * put into the saved state. A dialog recreated by the system therefore opens with no gender, 1
 * January 1990 and no listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Asks for gender (1 male, 2 female) and birth date; the listener gets them, or a cancel, or a wish to edit the weight. */
public class ProfileDialog extends DialogFragment {

    /**
     * Every method runs on the main thread from a button click or a cancel, and only when a
     * listener was configured.
     */
    public interface ProfileListener {
        void onProfileChanged(int gender, long birthMs);

        void onCancel();

        void onEditWeightRequested();
    }

    /**
     * -1 means no gender is known, so no radio button is checked at first.
     */
    private int gender = -1;
    /**
     * Milliseconds since the epoch; 0 or less means no birth date is known.
     */
    private long birthMs;
    private ProfileListener listener;

    /**
     * Must be called before the dialog is shown, because onCreateDialog reads these fields once.
     */
    public void configure(int gender, long birthMs, ProfileListener listener) {
        this.gender = gender;
        this.birthMs = birthMs;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_profile, null);
        final RadioGroup genderGroup = view.findViewById(R.id.rg_gender);
        final DatePicker birthPicker = view.findViewById(R.id.dp_birthday);
        // Any value other than 1 or 2 leaves both buttons unchecked.
        if (gender == 1 || gender == 2) {
            genderGroup.check(gender == 1 ? R.id.rb_male : R.id.rb_female);
        }
        Calendar calendar = Calendar.getInstance();
        // With no stored date the picker starts at 1 January 1990; only year, month and day reach
        // the picker, so the time of day set here does not matter.
        if (birthMs > 0) {
            calendar.setTimeInMillis(birthMs);
        } else {
            calendar.set(1990, Calendar.JANUARY, 1);
        }
        // The picker's upper bound is the current moment, so no future birth date can be chosen.
        birthPicker.setMaxDate(System.currentTimeMillis());
        birthPicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int checked = genderGroup.getCheckedRadioButtonId();
                        // Maps the checked button to 1 or 2, and to -1 when nothing is checked, so
                        // Save can report an unknown gender.
                        int chosen = checked == R.id.rb_male ? 1 : checked == R.id.rb_female ? 2 : -1;
                        Calendar birth = Calendar.getInstance();
                        // Clearing first zeroes the hour, minute, second and millisecond fields.
                        // The reported value is therefore local midnight of the picked day;
                        // picking 1990-01-01 gives midnight of that date in the device's time
                        // zone.
                        birth.clear();
                        birth.set(birthPicker.getYear(), birthPicker.getMonth(), birthPicker.getDayOfMonth());
                        if (listener != null) {
                            listener.onProfileChanged(chosen, birth.getTimeInMillis());
                        }
                    }
                })
                .setNeutralButton(R.string.weight, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onEditWeightRequested();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
    }

    /**
     * A back press or an outside touch cancels the dialog without going through the Cancel button.
     * This forwards it so the listener still learns of the cancel.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
