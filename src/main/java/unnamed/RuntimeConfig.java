package unnamed;

/** State of the running app that screens share: the screen in front, and the ad and sound switches. */
public final class RuntimeConfig {

    private static final RuntimeConfig INSTANCE = new RuntimeConfig();

    public String currentScreen = "";
    public boolean adsEnabled = true;
    public boolean soundEnabled = true;

    private RuntimeConfig() {
    }

    public static RuntimeConfig getInstance() {
        return INSTANCE;
    }

    /** Asks for the remote configuration ahead of use; no configuration server is reached from this build. */
    public void prefetch() {
    }
}
