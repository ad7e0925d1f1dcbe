package unnamed;

import android.content.Context;

public abstract class ContextAttacher {
    /** Provides the base context; returns it unchanged by default. */
    public Context wrapBaseContext(final Context newBase) {
        return newBase;
    }

    public void onTrim(int level) {

    }

    public abstract void setup(final Context base, final EventLogger3 logger);
}
