/*
 * ConfigBase variant created only through fromSource, which copies thirteen inherited fields from
 * a SongSource. title2 is not copied and stays null until setTitle2 is called.
 */
package unnamed;

public class SongInfo extends ConfigBase {

    private String title2;

    private SongInfo() {

    }

    /**
     * A null source throws NullPointerException on the first field read.
     */
    public static SongInfo fromSource(SongSource source) {
        SongInfo ret = new SongInfo();

        ret.actionText = source.actionText;
        ret.source = source.source;
        ret.bundleId = source.bundleId;
        ret.clickUrl = source.clickUrl;
        ret.interactive = source.interactive;
        ret.ready = source.ready;
        ret.videoUrl = source.videoUrl;
        ret.adState = source.adState;
        ret.rating = source.rating;
        ret.width = source.width;
        ret.sponsor = source.sponsor;
        ret.privacyUrl = source.privacyUrl;
        ret.disclaimer = source.disclaimer;

        return ret;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }


}
