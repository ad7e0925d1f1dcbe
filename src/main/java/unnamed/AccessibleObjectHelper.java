package unnamed;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibleObjectHelper {
    private static final AccessibleObjectHelper instance = AndroidVersion.getSdkInt() < 9 ? new LegacyAccessibleHelper() : new ModernAccessibleHelper();

    public static AccessibleObjectHelper getInstance() {
        return instance;
    }

    public abstract void setAccessible(AccessibleObject accessibleObject);
}
