/*
 * Starts FeedbackActivity after installing an attacher whose setup does nothing. It passes
 * FeedbackAdapter's class as the "adapter" extra and reasons built from the fb_reasons string
 * array.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;

import com.drojian.alpha.feedbacklib.adapter.ReasonType;

import java.util.ArrayList;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Opens the feedback page with the app's reasons; the attacher lets the page stay open. */
public class FeedbackLauncher {
    public static void open(Context context, String from) {
        // The attacher goes into a static slot on the activity's companion before the activity
        // starts, so it is set when the page opens.
        FeedbackActivity.Companion.setAttacher(new ContextAttacher() {
            @Override
            public void setup(Context base, EventLogger3 logger) {
            }
        });
        ArrayList<ReasonType> reasons = new ArrayList<>();
        // Makes one ReasonType per array entry in resource order; an empty array gives an empty
        // reason list.
        for (String name : context.getResources().getStringArray(R.array.fb_reasons)) {
            reasons.add(new ReasonType(name));
        }
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("adapter", FeedbackAdapter.class);
        intent.putExtra("reasonList", reasons);
        context.startActivity(intent);
    }
}
