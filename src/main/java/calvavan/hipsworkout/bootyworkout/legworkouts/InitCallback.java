package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Context;

import com.obrobex.firebase_analytics.AnalyticsConfig;

/** Tells the analytics library, once it starts, whether it may collect (only while ads are enabled). */
public class InitCallback implements AnalyticsConfig.Callback {

    private final boolean enabled;

    public InitCallback(Context context, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
