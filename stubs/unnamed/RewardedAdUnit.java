/*
 * Stand-in for the maker's ad mediation library (not served; its pieces stand in package unnamed
 * under guessed names): it builds the list of ad sources to try. No ad network is served, so
 * AdLoader gets "no fill" from every source.
 */
package unnamed;

import android.content.Context;

public class RewardedAdUnit extends AdUnitId {
    public RewardedAdUnit(Context context, String id) {
        super(id);
    }
}
