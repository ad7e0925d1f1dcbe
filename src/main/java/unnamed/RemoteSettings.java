package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Locale;

/**
 * The settings that come with the remote configuration (see ConfigReader): which screen shows
 * them, in which language, and where their events are logged. It is set up only when a
 * configuration has been stored.
 */
public final class RemoteSettings {

    public interface EventCallback {
        void onEvent(String eventName, String value);
    }

    private static RemoteSettings instance;

    private Activity host;
    private Context context;
    private Locale locale;
    private Class<? extends Activity> settingsScreen;
    private EventCallback eventCallback;

    private RemoteSettings() {
    }

    public static synchronized RemoteSettings getInstance() {
        if (instance == null) {
            instance = new RemoteSettings();
        }
        return instance;
    }

    public void attach(Activity activity) {
        host = activity;
    }

    public void init(Context context, Locale locale, Class<? extends Activity> settingsScreen, EventCallback callback) {
        this.context = context;
        this.locale = locale;
        this.settingsScreen = settingsScreen;
        this.eventCallback = callback;
    }
}
