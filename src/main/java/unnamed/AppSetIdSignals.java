package unnamed;

/**
 * Definitions for AppSetId signals.
 */
public final class AppSetIdSignals {
    public static final CsiSignal APP_SET_ID = new CsiSignal("app_set_id", 1L);
    public static final CsiSignal[] ALL_SIGNALS = new CsiSignal[]{APP_SET_ID};
}
