package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's AlertDialog builder (choice lists, confirmations). */
public class ChoiceDialogBuilder extends AlertDialog.Builder {

    public ChoiceDialogBuilder(Context context) {
        super(context);
    }
}
