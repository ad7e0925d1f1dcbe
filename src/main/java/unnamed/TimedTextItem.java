package unnamed;

public class TimedTextItem extends ConfigBase {
    private String subtitle2;
    private String title3;
    private int duration = 60;

    private TimedTextItem() {

    }

    public static TimedTextItem create() {
        return new TimedTextItem();
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public String getTitle3() {
        return title3;
    }

    public int getDuration() {
        return duration;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
