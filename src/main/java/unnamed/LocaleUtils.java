package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/** Turns a saved voice language tag ("en" or "en-US") into a Locale; empty means the app's locale. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static Locale parseLocale(Context context, String tag) {
        if (TextUtils.isEmpty(tag)) {
            return context.getResources().getConfiguration().locale;
        }
        String[] parts = tag.split("-");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
