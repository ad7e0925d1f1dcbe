package unnamed;

import android.content.Context;

/** Applies the language chosen in settings (stored under "langage_index", -1: the system's) to a context's resources. */
public class LanguageInitializer {

    public static void init(Context context) {
        LocaleHelper.applyLocale(context, PrefsHelper.getInt(context, "langage_index", -1));
    }

    public static void initialize(Context context) {
        init(context);
    }
}
