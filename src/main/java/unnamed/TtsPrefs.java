package unnamed;

/** The voice settings store under the name TtsManager uses: the same object as Preferences. */
public final class TtsPrefs {
    public static final Preferences INSTANCE = Preferences.instance;

    private TtsPrefs() {
    }
}
