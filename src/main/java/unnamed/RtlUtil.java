package unnamed;

import android.content.Context;
import android.view.View;

/** Whether the app shows a right-to-left language. */
public final class RtlUtil {
    private RtlUtil() {
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
