/*
 * Mutable bag of player options with public fields. Every boolean starts false except visible,
 * strings start empty, and the modes and the data source come from shared defaults.
 */
package unnamed;

public class PlayerSettings {
    public boolean enabled;
    public boolean autoAdvance;
    public boolean fullscreen;
    public boolean loop;
    public boolean muted;
    public boolean showControls;
    public boolean visible = true;
    public String title = "";
    public String url = "";
    public String dataSource = SourceDefaults.DATA_SOURCE;
    public int repeatMode = PlayerDefaults.REPEAT_MODE;
    public int shuffleMode = PlayerDefaults.SHUFFLE_MODE;
    public int speedMode = PlayerDefaults.SPEED_MODE;
}
