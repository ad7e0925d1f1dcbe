package unnamed;

import android.app.Activity;

/** The settings screen while it is open (SettingActivity sets and clears it). */
public class ActivityHolder {
    private static final ActivityHolder instance = new ActivityHolder();

    public Activity activity;

    public static ActivityHolder getInstance() {
        return instance;
    }
}
