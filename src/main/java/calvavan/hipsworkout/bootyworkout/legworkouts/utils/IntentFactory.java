package calvavan.hipsworkout.bootyworkout.legworkouts.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Intents for links that an outside app opens. */
public class IntentFactory {
    public static Intent createViewIntent(Context context, String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
