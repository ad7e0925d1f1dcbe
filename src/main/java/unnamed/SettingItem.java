/*
 * A mutable holder for one DebugActivity row that SettingAdapter reads: key and valueText fill the
 * two text views, toggleable shows the check box and checked sets it.
 */
package unnamed;

/** A row of DebugActivity: type 2 a switch, 0 an action; its key says what it does. */
public class SettingItem {
    private int type;
    /**
     * The strings start empty rather than null, so an item bound before any setter runs shows
     * blank text.
     */
    private String key = "";
    private boolean checked;
    private boolean toggleable;
    private String valueText = "";

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public boolean isToggleable() { return toggleable; }
    public void setToggleable(boolean toggleable) { this.toggleable = toggleable; }
    public String getValueText() { return valueText; }
    public void setValueText(String valueText) { this.valueText = valueText; }
}
