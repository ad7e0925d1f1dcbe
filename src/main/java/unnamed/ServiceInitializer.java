package unnamed;

import android.app.Activity;
import android.content.Context;

/** Starts the app's background services at launch: the workout reminders are scheduled once. */
public final class ServiceInitializer {

    private ServiceInitializer() {
    }

    public static void init(Activity activity, Context appContext) {
        ReminderScheduler.initialize(appContext);
    }
}
