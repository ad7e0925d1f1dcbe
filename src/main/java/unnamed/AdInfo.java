package unnamed;

/** Which source and unit served an ad. */
public class AdInfo {
    public final String source;
    public final String adUnitId;

    public AdInfo(String source, String adUnitId) {
        this.source = source;
        this.adUnitId = adUnitId;
    }
}
