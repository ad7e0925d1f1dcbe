package unnamed;

/**
 * A row of SettingsFragment. Types: 0 a row that opens something, 2 a row with a switch,
 * 5 a section title, 7 a section gap, 8 a divider, 10 the version line, 11 the pro banner.
 */
public class SettingItem2 {
    private int type;
    private int titleId;
    private String title = "";
    private int icon;
    private String summary = "";
    private String detail = "";
    private int actionIcon;
    private boolean showDivider = true;
    private boolean checked;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getTitleId() { return titleId; }
    public void setTitleId(int titleId) { this.titleId = titleId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public int getActionIcon() { return actionIcon; }
    public void setActionIcon(int actionIcon) { this.actionIcon = actionIcon; }
    public boolean isShowDivider() { return showDivider; }
    public void setShowDivider(boolean showDivider) { this.showDivider = showDivider; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
