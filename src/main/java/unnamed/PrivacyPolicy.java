package unnamed;

import android.content.Context;
import android.content.Intent;

import app.lp.common.core.activity.PolicyActivity;

public class PrivacyPolicy {

    // Link to the Privacy Policy page.
    public static String POLICY_URL = "https://policy.example/privacypolicy.html";

    /**
     * Returns the intent to start the {@link PolicyActivity} to show the Privacy Policy.
     */
    public static Intent policyIntent(Context context) {
        Intent intent = new Intent(context, PolicyActivity.class);
        return intent;
    }

}
