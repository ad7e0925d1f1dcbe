/*
 * Shows a dialog with a single checkbox for the coach's voice, checked while sound is on. start
 * and show both just open it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The workout's sound button: a dialog that switches the coach's voice on or off. */
public class BackupManager {
    private final Activity activity;

    public BackupManager(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        show();
    }

    public void show() {
        new AlertDialog.Builder(activity).setTitle(R.string.tts_voice_category)
                .setMultiChoiceItems(new CharSequence[]{activity.getString(R.string.coach_voice)},
                        new boolean[]{!Logger2.isSoundOff()}, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                // A checked box means sound on, so this acts only when the new
                                // state differs from the current sound state; a click that changes
                                // nothing writes nothing.
                                if (isChecked == Logger2.isSoundOff()) {
                                    Logger2.getInstance().setMuted(activity, isChecked);
                                }
                            }
                        })
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
