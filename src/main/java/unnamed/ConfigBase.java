package unnamed;

public abstract class ConfigBase {
    private final ItemCollector settings;
    private final TrackerRegistry tracker;
    protected Defaults adState;

    public TrackerRegistry getTracker() {
        return this.tracker;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isInteractive() {
        return this.interactive;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setSection(com.my.target.c section) {
        this.section = section;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setAdState(Defaults adState) {
        this.adState = adState;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setIconImage(ImageData iconImage) {
        this.iconImage = iconImage;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setMainImage(ImageData mainImage) {
        this.mainImage = mainImage;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public com.my.target.c getSection() {
        return this.section;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAdId() {
        return this.adId;
    }

    public void setMediaData(MediaData mediaData) {
        this.mediaData = mediaData;
    }

    public String getCtaText() {
        return this.ctaText;
    }

    public void setReady(boolean isReady) {
        this.ready = isReady;
    }

    public String getClickUrl() {
        return this.clickUrl;
    }

    public void setCloseText(String closeText) {
        this.closeText = closeText;
    }

    public String getPrivacyUrl() {
        return this.privacyUrl;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public Defaults getAdState() {
        return this.adState;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    // Falls back to a label chosen by the source when no action text was set
    public String getActionText() {
        String actionText = this.actionText;
        if (actionText == null) {
            if ("store".equals(source)) {
                return "Install";
            }
            actionText = "Visit";
        }
        return actionText;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getTitle() {
        return this.title;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    public String getDescription() {
        return this.description;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getSponsor() {
        return this.sponsor;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public float getDensity() {
        return this.density;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAdCount() {
        return this.adCount;
    }

    public ImageData getIconImage() {
        return this.iconImage;
    }

    public String getSubText() {
        return this.subText;
    }

    public ImageData getMainImage() {
        return this.mainImage;
    }

    public String getSource() {
        return this.source;
    }

    public MediaData getMediaData() {
        return this.mediaData;
    }

    public String getCloseText() {
        return this.closeText;
    }

    public float getRating() {
        return this.rating;
    }

    public ItemCollector getSettings() {
        return this.settings;
    }

    public String getDisclaimer() {
        return this.disclaimer;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getDomain() {
        return this.domain;
    }

    public String getRewardText() {
        return this.rewardText;
    }

    public String getBundleId() {
        return this.bundleId;
    }

    protected float rating;
    protected float density;
    protected com.my.target.c section;

    private String closeText;

    protected String adId;
    protected String domain;
    protected int adCount;
    protected String source;
    protected int width;

    protected String disclaimer;
    protected int height;

    protected String actionText;
    protected String ctaText;

    protected boolean ready;
    protected String rewardText;
    protected String bundleId;

    protected String privacyUrl;
    protected String clickUrl;
    protected String videoUrl;

    protected String title;
    protected String description;
    protected String sponsor;

    protected String subtitle;
    protected String subText;

    protected ImageData iconImage;
    protected ImageData mainImage;
    protected MediaData mediaData;

    private boolean visible;
    protected boolean muted;

    protected boolean interactive;


    public ConfigBase() {
        adState = Defaults.DEFAULT;
        this.ready = false;
        this.interactive = false;
        this.muted = false;
        this.title = "";
        this.subtitle = "";
        this.description = "";
        this.ctaText = "";
        this.privacyUrl = "";
        this.disclaimer = "";
        this.sponsor = "";
        this.source = "web";
        this.adId = "";
        this.rewardText = "";
        this.subText = "";
        this.visible = true;
        this.settings = ItemCollector.create();
        this.tracker = TrackerRegistry.getInstance();
    }
}
