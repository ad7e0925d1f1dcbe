package unnamed;

import android.content.Context;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Puts the app's theme on a screen's context before it builds its views. */
public class ThemeInitializer {

    public static void init(Context context) {
        context.setTheme(R.style.AppTheme);
    }

    public static void initialize(Context context) {
        init(context);
    }

    public static void apply(Context context) {
        init(context);
    }
}
