package unnamed;

/** One ad source to try: the network, its priority label (h, m, r) and its unit settings. */
public class AdItem {
    public final String source;
    public final String label;
    public final SlotConfig adConfig;

    public AdItem(String source, String label, SlotConfig adConfig) {
        this.source = source;
        this.label = label;
        this.adConfig = adConfig;
    }
}
