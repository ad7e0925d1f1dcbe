package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Lets the offer page's JavaScript run its dialogs; its title becomes the screen's title. */
class ChromeClient extends WebChromeClient {
    private final AloneAdActivity activity;

    ChromeClient(AloneAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.setTitle(title);
    }
}
