package unnamed;

/** One of the maker's own apps that AdConfig can promote in place of an ad. */
public class AppAd {
    public String packageName;
    public String marketUrl;
    public String appName;
    public String appDescription;
    public String appIcon;
    public String action;
    public String appCover;
}
