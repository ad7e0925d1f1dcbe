package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/** Starts the ad SDK off the main thread; BaseApp runs it only when ads are enabled. */
public class InitTask implements Runnable {

    private final Context context;

    public InitTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        MobileAds.initialize(context);
    }
}
