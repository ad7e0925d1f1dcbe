package unnamed;

import android.content.Context;

/** Facts about the language the app shows. */
public class LocaleUtils2 {
    public static boolean isEnglishLocale(Context context) {
        return "en".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
