package unnamed;

/** One ad source to try: the network, its priority label (h, m, r) and the unit id. */
public class AdItem {
    public final String source;
    public final String label;
    public final String adUnitId;

    public AdItem(String source, String label, String adUnitId) {
        this.source = source;
        this.label = label;
        this.adUnitId = adUnitId;
    }
}
