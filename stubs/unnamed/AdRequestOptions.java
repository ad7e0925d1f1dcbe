/*
 * Stand-in for the maker's ad mediation library (not served; its pieces stand in package unnamed
 * under guessed names): it builds the list of ad sources to try. No ad network is served, so
 * AdLoader gets "no fill" from every source.
 */
package unnamed;

/** The settings every source of one request shares. */
public class AdRequestOptions {
    private int count = 1;
    private AdScale scale;

    public void setCount(int count) {
        this.count = count;
    }

    public void setScale(AdScale scale) {
        this.scale = scale;
    }

    public int getLayoutId() {
        return 0;
    }

    public int getRootLayoutId() {
        return 0;
    }

    public int getAdChoicesPosition() {
        return 0;
    }

    public boolean isBanVideo() {
        return false;
    }
}
