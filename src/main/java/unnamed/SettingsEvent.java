package unnamed;

/** Posted on the event bus when a setting that open screens apply has changed. */
public class SettingsEvent {

    public enum Type {
        SCREEN_ON_CHANGED
    }

    public final Type type;

    public SettingsEvent(Type type) {
        this.type = type;
    }
}
