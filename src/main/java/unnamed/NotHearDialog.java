/*
 * Dialog fragment with two buttons: choose another installed engine, or get more engines. The host
 * sets each button's listener before the dialog is built. A tap closes the dialog first and then
 * runs that button's listener.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** "Can't hear the voice?": offers choosing another installed engine or getting more engines. */
public class NotHearDialog extends DialogFragment {
    private View.OnClickListener moreEnginesListener;
    private View.OnClickListener chooseEngineListener;

    public void setMoreEnginesListener(View.OnClickListener listener) {
        this.moreEnginesListener = listener;
    }

    public void setChooseEngineListener(View.OnClickListener listener) {
        this.chooseEngineListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // bind captures each listener when the dialog is created, so setting a listener afterwards
        // does not reach the buttons.
        View view = LayoutInflater.from(requireContext()).inflate(LayoutResources.notHearDialog, null);
        bind(view.findViewById(IdResources.chooseEngineButton), chooseEngineListener);
        bind(view.findViewById(IdResources.moreEnginesButton), moreEnginesListener);
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }

    private void bind(View button, final View.OnClickListener listener) {
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismissing with state loss allowed means a tap that arrives after the host saved
                // its state does not throw. With a null listener the tap only closes the dialog.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
