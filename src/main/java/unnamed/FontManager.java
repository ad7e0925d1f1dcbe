package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** The typefaces of the workout's numbers and titles (no font files ship: the system's bold face). */
public class FontManager {
    private static FontManager instance;

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public Typeface getTypeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }

    public Typeface getCountTypeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }

    public Typeface getDateTypeface(Context context) {
        return Typeface.DEFAULT;
    }
}
