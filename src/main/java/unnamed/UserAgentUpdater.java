/*
 * Keeps one process-wide instance that caches the WebView default user agent and, when that agent
 * changes, may persist it to shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebSettings;

public final class UserAgentUpdater {
    private static UserAgentUpdater instance;
    String userAgent;

    private UserAgentUpdater() {
    }

    public static UserAgentUpdater getInstance() {
        if (instance == null) {
            instance = new UserAgentUpdater();
        }
        return instance;
    }

    public final void updateUserAgent(Context context) {
        AdLogger.debug("Updating user agent.");
        String newUserAgent = WebSettings.getDefaultUserAgent(context);
        // Only a changed agent triggers work; the cache below is updated even when the storage
        // condition skips the write.
        if (!newUserAgent.equals(userAgent)) {
            Context storageContext = ContextProvider.getStorageContext(context);
            // When a storage context exists but PlatformCheck is off, nothing is saved.
            if (PlatformCheck.isEnabled() || storageContext == null) {
                String webViewDefaultUserAgent = WebSettings.getDefaultUserAgent(context);
                SharedPreferences preferences = context.getSharedPreferences("admob_user_agent", 0);
                SharedPreferences.Editor editor = preferences.edit().putString("user_agent", webViewDefaultUserAgent);
                // Without a storage context the edit is applied asynchronously; otherwise the
                // write goes through PreferenceWriter.
                if (storageContext == null) {
                    editor.apply();
                } else {
                    PreferenceWriter.write(context, editor, "admob_user_agent");
                }
            }
            userAgent = newUserAgent;
        }
        AdLogger.debug("User agent is updated.");
    }
}
