/*
 * Holds an editable copy of a ConfigSource's settings plus an enabled flag. Instances are created
 * only through copyOf, since the constructor is private.
 */
package unnamed;

public class ConfigDraft extends ConfigBase {

    /**
     * Not copied from the source, so every copy starts disabled (false) until setEnabled is
     * called.
     */
    private boolean enabled;

    private ConfigDraft() {
        // copyOf overwrites this default with the source's priority right after construction.
        priority = Defaults.priority;
    }

    public static ConfigDraft copyOf(final ConfigSource o) {
        ConfigDraft d = new ConfigDraft();
        d.title = o.title;
        d.id = o.id;
        d.mode = o.mode;
        d.startTime = o.startTime;
        d.endTime = o.endTime;
        d.source = o.source;
        d.repeat = o.repeat;
        d.label = o.label;
        d.priority = o.priority;
        d.style = o.style;
        d.color = o.color;
        d.level = o.level;
        d.duration = o.duration;
        d.volume = o.volume;
        return d;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
