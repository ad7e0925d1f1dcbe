/*
 * Turns a language index into a Locale from Languages.getLanguages. wrap applies it to a new
 * configuration context, while applyLocale applies it to a context's existing resources in place.
 * apply reads the index saved under "langage_index". An index outside the list, including -1,
 * leaves the context untouched.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.List;
import java.util.Locale;

/**
 * Applies a language chosen by its index in the app's language list (-1: the system's). The
 * language manager (AppContextProvider) keeps the choice made in settings.
 */
public final class LocaleHelper {

    public static final LocaleHelper INSTANCE = new LocaleHelper();

    private LocaleHelper() {
    }

    private static Locale localeAt(int index) {
        List<LanguageOption> languages = Languages.getLanguages();
        // Any index outside 0..size-1 yields null; with three languages, index 3 or -1 gives null.
        return index >= 0 && index < languages.size() ? languages.get(index).locale() : null;
    }

    public static Context wrap(Context base, int index) {
        Locale locale = localeAt(index);
        if (locale == null) {
            return base;
        }
        // The configuration is copied so the base context's own resources keep their locale; only
        // the returned context carries the new one.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    public static void applyLocale(Context context, int index) {
        Locale locale = localeAt(index);
        if (locale == null) {
            return;
        }
        // Here the live configuration is changed in place and pushed back through
        // updateConfiguration, so the context's existing resources switch language rather than a
        // new context.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    public static void apply(Activity activity) {
        applyLocale(activity, PrefsHelper.getInt(activity, "langage_index", -1));
    }

    /** The locale the app's texts are shown in. */
    public Locale getLocale() {
        return AppContextProvider.INSTANCE.getCurrentLocale();
    }
}
