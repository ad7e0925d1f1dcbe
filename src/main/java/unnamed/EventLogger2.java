package unnamed;

import android.os.Bundle;

public interface EventLogger2 {
    void logEvent(
            String category, String eventName, Bundle bundle, long valueToSum);
}
