package unnamed;

import android.app.Activity;

public class PromptController {

    public void showRatingPrompt(Activity activity, RatingListener listener) {
        int count = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
        if (count == 4 || count == 9) {
            try {
                new RatingDialog(activity, true, false).show(activity, listener);
            } catch (Exception e) {
                e.printStackTrace();
                new RatingDialog(activity, true, false).show(activity, listener);
            }
            PrefsHelper.putInt(activity, StringDecoder.decode("", ""), count + 1);
            AdHelper.getInstance(activity).promptPending = false;
        } else if (count <= 10 && AdHelper.getInstance(activity).promptPending) {
            PrefsHelper.putInt(activity, StringDecoder.decode("", ""), count + 1);
            AdHelper.getInstance(activity).promptPending = false;
        }
    }

}
