package unnamed;

/** Switches of the debug screen; all off in a normal run. */
public final class DebugFlags {

    public static final boolean DEBUG = false;
    public static final boolean ENABLED = false;
    public static boolean debugMode;
    public static boolean debugFlag;
    public static boolean disableAds;
    /** Keeps the offer page (AloneAdActivity) from sending the user to the store. */
    public static boolean blockRedirect;
    public static boolean enabled;
    public static boolean isDebug;

    private DebugFlags() {
    }
}
