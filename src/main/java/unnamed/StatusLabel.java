package unnamed;

import android.content.Context;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

public class StatusLabel {
    public int shiftedStatus;
    private String name;
    public int status;

    public StatusLabel(int status2) {
        this.name = name;
        this.status = status2;
    }

    public StatusLabel(int status2, boolean hasMin) {
        this.status = status2;
        if (hasMin) {
            this.shiftedStatus = status2 - 5;
        } else {
            this.shiftedStatus = status2;
        }
    }

    public static String labelFor(Context context, int status2) {
        switch (status2) {
            case 0:
                return context.getString(R.string.txt_status_unknown);
            case 1:
                return context.getString(R.string.txt_status_correct);
            case 2:
                return context.getString(R.string.txt_status_too_low);
            case 3:
                return context.getString(R.string.txt_status_not_detected);
            case 4:
                return context.getString(R.string.txt_status_too_fast);
            default:
                return context.getString(R.string.txt_status_unknown);
        }
    }

    public String label(Context context) {
        return labelFor(context, this.status);
    }
}
