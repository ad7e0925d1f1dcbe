package unnamed;

import java.util.Locale;

/** One language the app offers: its name in that language, its resource code (e.g. "es-rMX") and locale. */
public final class LanguageOption {

    private final String displayName;
    private final String code;
    private final Locale locale;

    public LanguageOption(String displayName, String code, Locale locale) {
        this.displayName = displayName;
        this.code = code;
        this.locale = locale;
    }

    public String displayName() {
        return displayName;
    }

    public String code() {
        return code;
    }

    public Locale locale() {
        return locale;
    }

    /** True for this option's resource code, and for the same code written as a locale tag ("es-MX"). */
    public boolean matches(String languageCode) {
        return code.equalsIgnoreCase(languageCode) || code.replace("-r", "-").equalsIgnoreCase(languageCode);
    }
}
