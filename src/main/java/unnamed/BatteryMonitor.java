package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Reads the battery charge from the system's last battery broadcast. */
public final class BatteryMonitor {

    private BatteryMonitor() {
    }

    /** The charge in percent; 100 when the system has not reported one. */
    public static float getBatteryLevel() {
        Context context = AppContextHolder.get();
        Intent battery = context == null ? null
                : context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 100f;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return 100f;
        }
        return level * 100f / scale;
    }
}
