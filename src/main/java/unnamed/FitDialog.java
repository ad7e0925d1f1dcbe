package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Shown while Google Fit's permission is being asked for. */
public final class FitDialog extends ProgressDialog {
    public FitDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.loading));
    }
}
