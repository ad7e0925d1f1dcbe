/*
 * Static helpers that append one AdItem per ad unit to a caller-supplied list, each wrapping a
 * SlotConfig built from the unit's URL. A unit that is null or has an empty URL is skipped
 * silently and the list is left unchanged. Each public add* method passes the type string "r" to
 * its protected counterpart, which does the work. The native-unit variants also copy layout and
 * ad-choices settings from AdRequestOptions into the slot's extras, remapping the choices position
 * through mapAdChoicesPosition.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

public class AdTrackingBuilder {
    public static void addSource(ArrayList<AdItem> arrayList, ExtraBannerUnit adSource) {
        addSourceOfType(arrayList, adSource, "r");
    }

    protected static void addSourceOfType(ArrayList<AdItem> arrayList, ExtraBannerUnit adSource, String str) {
        if (adSource != null && !TextUtils.isEmpty(adSource.getUrl())) {
            SlotConfig slotConfig = new SlotConfig(adSource.getUrl());
            arrayList.add(new AdItem(MyTargetInitializer.SOURCE, str, slotConfig));
        }
    }

    public static void addMedia(ArrayList<AdItem> arrayList, ExtraInterstitialUnit adMedia) {
        addMediaOfType(arrayList, adMedia, "r");
    }

    protected static void addMediaOfType(ArrayList<AdItem> arrayList, ExtraInterstitialUnit adMedia, String str) {
        if (adMedia != null && !TextUtils.isEmpty(adMedia.getUrl())) {
            SlotConfig slotConfig = new SlotConfig(adMedia.getUrl());
            arrayList.add(new AdItem(MyTargetInitializer.MEDIA, str, slotConfig));
        }
    }

    public static void addAdWithOptions(ArrayList<AdItem> arrayList, ExtraNativeUnit adUnit, AdRequestOptions adOptions) {
        addAdWithOptionsOfType(arrayList, adUnit, adOptions, "r");
    }

    protected static void addAdWithOptionsOfType(ArrayList<AdItem> arrayList, ExtraNativeUnit adUnit, AdRequestOptions adOptions, String str) {
        // TextUtils.isEmpty treats a null URL as empty, so a unit with no URL adds nothing.
        if (adUnit != null && !TextUtils.isEmpty(adUnit.getUrl())) {
            SlotConfig slotConfig = new SlotConfig(adUnit.getUrl());
            if (adOptions != null) {
                // A zero layout id leaves the "layout_id" key out of the extras entirely rather
                // than storing 0.
                if (adOptions.getLayoutId() != 0) {
                    slotConfig.getExtras().putInt("layout_id", adOptions.getLayoutId());
                }
                // Unlike the layout ids, the choices position is always written once options are
                // given, so a consumer always finds this key in that case.
                slotConfig.getExtras().putInt("ad_choices_position", mapAdChoicesPosition(adOptions.getAdChoicesPosition()));
                // Only this variant records the video ban; the two layout variants below never set
                // "ban_video".
                slotConfig.getExtras().putBoolean("ban_video", adOptions.isBanVideo());
            }
            arrayList.add(new AdItem(MyTargetInitializer.AD_WITH_OPTIONS, str, slotConfig));
        }
    }

    /**
     * Same option handling as addLayoutAdOfType; the two differ only in the kind constant given to
     * the AdItem.
     */
    protected static void addLayoutAd(ArrayList<AdItem> arrayList, ExtraNativeUnit layoutAd, AdRequestOptions adOptions, String str) {
        if (layoutAd != null && !TextUtils.isEmpty(layoutAd.getUrl())) {
            SlotConfig slotConfig = new SlotConfig(layoutAd.getUrl());
            if (adOptions != null) {
                if (adOptions.getLayoutId() != 0) {
                    slotConfig.getExtras().putInt("layout_id", adOptions.getLayoutId());
                }
                // The root layout id follows the same rule as the layout id: zero means the key is
                // omitted.
                if (adOptions.getRootLayoutId() != 0) {
                    slotConfig.getExtras().putInt("root_layout_id", adOptions.getRootLayoutId());
                }
                slotConfig.getExtras().putInt("ad_choices_position", mapAdChoicesPosition(adOptions.getAdChoicesPosition()));
            }
            arrayList.add(new AdItem(MyTargetInitializer.LAYOUT_AD, str, slotConfig));
        }
    }

    protected static void addLayoutAdOfType(ArrayList<AdItem> arrayList, ExtraNativeUnit adUnit, AdRequestOptions adOptions, String str) {
        if (adUnit != null && !TextUtils.isEmpty(adUnit.getUrl())) {
            SlotConfig slotConfig = new SlotConfig(adUnit.getUrl());
            if (adOptions != null) {
                if (adOptions.getLayoutId() != 0) {
                    slotConfig.getExtras().putInt("layout_id", adOptions.getLayoutId());
                }
                if (adOptions.getRootLayoutId() != 0) {
                    slotConfig.getExtras().putInt("root_layout_id", adOptions.getRootLayoutId());
                }
                slotConfig.getExtras().putInt("ad_choices_position", mapAdChoicesPosition(adOptions.getAdChoicesPosition()));
            }
            // The LAYOUT_AD_OF_TYPE constant is the only difference from addLayoutAd above.
            arrayList.add(new AdItem(MyTargetInitializer.LAYOUT_AD_OF_TYPE, str, slotConfig));
        }
    }

    public static void addBanner(ArrayList<AdItem> arrayList, ExtraRewardedUnit banner) {
        addBannerOfType(arrayList, banner, "r");
    }

    protected static void addBannerOfType(ArrayList<AdItem> arrayList, ExtraRewardedUnit banner, String str) {
        if (banner != null && !TextUtils.isEmpty(banner.getUrl())) {
            SlotConfig slotConfig = new SlotConfig(banner.getUrl());
            arrayList.add(new AdItem(MyTargetInitializer.BANNER, str, slotConfig));
        }
    }

    /**
     * Maps the option value to the stored value: 0 becomes 1, 2 and 3 keep their value, and any
     * other input, including 1, becomes 0. For example, 0 gives 1, while 1 and 5 both give 0.
     */
    private static int mapAdChoicesPosition(int i) {
        if (i != 0) {
            return i != 2 ? i != 3 ? 0 : 3 : 2;
        }
        return 1;
    }
}
