package unnamed;

import java.util.ArrayList;

public class AdPlacementRouter {

    public static void addBannerAds(String adPlacementTag, ArrayList<AdItem> mParseAdItemList, ArrayList<AdItem> ret) {
        AdItem item = null;
        if (adPlacementTag.equals("a-b-h")) {
            item = NodeFinder.find(AdProvider.BANNER, "h", mParseAdItemList);
        } else if (adPlacementTag.equals("a-b-m")) {
            item = NodeFinder.find(AdProvider.BANNER, "m", mParseAdItemList);
        } else if (adPlacementTag.equals("a-b-r")) {
            item = NodeFinder.find(AdProvider.BANNER, "r", mParseAdItemList);
        } else if (adPlacementTag.equals("a-n-h")) {
            item = NodeFinder.find(AdProvider.NATIVE_BANNER, "h", mParseAdItemList);
        } else if (adPlacementTag.equals("a-n-m")) {
            item = NodeFinder.find(AdProvider.NATIVE_BANNER, "m", mParseAdItemList);
        } else if (adPlacementTag.equals("a-n-r")) {
            item = NodeFinder.find(AdProvider.NATIVE_BANNER, "r", mParseAdItemList);
        } else if (adPlacementTag.startsWith("am1-nb-") || adPlacementTag.startsWith("admob-nb-")) {
            item = NodeFinder.find(AdProvider.NATIVE_BANNER, adPlacementTag, mParseAdItemList);
        } else if (adPlacementTag.startsWith("am1-b-") || adPlacementTag.startsWith("admob-b-")) {
            item = NodeFinder.find(AdProvider.BANNER, adPlacementTag, mParseAdItemList);
        }
        if (item != null) {
            ret.add(item);
        }
    }

    public static void addNativeAds(String adPlacementTag, ArrayList<AdItem> mParseAdItemList, ArrayList<AdItem> ret) {
        AdItem item = null;
        if (adPlacementTag.equals("a-n-h")) {
            item = NodeFinder.find(AdProvider.NATIVE, "h", mParseAdItemList);
        } else if (adPlacementTag.equals("a-n-m")) {
            item = NodeFinder.find(AdProvider.NATIVE, "m", mParseAdItemList);
        } else if (adPlacementTag.equals("a-n-r")) {
            item = NodeFinder.find(AdProvider.NATIVE, "r", mParseAdItemList);
        } else if (adPlacementTag.startsWith("am1-n-") || adPlacementTag.startsWith("admob-n-")) {
            item = NodeFinder.find(AdProvider.NATIVE, adPlacementTag, mParseAdItemList);
        }
        if (item != null) {
            ret.add(item);
        }
    }

    public static void addVideoAds(String adPlacementTag, ArrayList<AdItem> mParseAdItemList, ArrayList<AdItem> ret) {
        AdItem item = null;
        if (adPlacementTag.equals("a-v-h")) {
            item = NodeFinder.find(AdProvider.VIDEO, "h", mParseAdItemList);
        } else if (adPlacementTag.equals("a-v-m")) {
            item = NodeFinder.find(AdProvider.VIDEO, "m", mParseAdItemList);
        } else if (adPlacementTag.equals("a-v-r")) {
            item = NodeFinder.find(AdProvider.VIDEO, "r", mParseAdItemList);
        } else if (adPlacementTag.startsWith("am1-v-") || adPlacementTag.startsWith("admob-v-")) {
            item = NodeFinder.find(AdProvider.VIDEO, adPlacementTag, mParseAdItemList);
        }
        if (item != null) {
            ret.add(item);
        }
    }

    public static void addInterstitialAds(String adPlacementTag, ArrayList<AdItem> mParseAdItemList, ArrayList<AdItem> ret) {
        AdItem item = null;
        if (adPlacementTag.equals("a-i-h")) {
            item = NodeFinder.find(AdProvider.INTERSTITIAL, "h", mParseAdItemList);
        } else if (adPlacementTag.equals("a-i-m")) {
            item = NodeFinder.find(AdProvider.INTERSTITIAL, "m", mParseAdItemList);
        } else if (adPlacementTag.equals("a-i-r")) {
            item = NodeFinder.find(AdProvider.INTERSTITIAL, "r", mParseAdItemList);
        } else if (adPlacementTag.startsWith("am1-i-") || adPlacementTag.startsWith("admob-i-")) {
            item = NodeFinder.find(AdProvider.INTERSTITIAL, adPlacementTag, mParseAdItemList);
        }
        if (item != null) {
            ret.add(item);
        }
    }

    public static void addSplashAds(String adPlacementTag, ArrayList<AdItem> mParseAdItemList, ArrayList<AdItem> ret) {
        AdItem item = null;
        if (adPlacementTag.equals("a-s-h")) {
            item = NodeFinder.find(AdProvider.SPLASH, "h", mParseAdItemList);
        } else if (adPlacementTag.equals("a-s-m")) {
            item = NodeFinder.find(AdProvider.SPLASH, "m", mParseAdItemList);
        } else if (adPlacementTag.equals("a-s-r")) {
            item = NodeFinder.find(AdProvider.SPLASH, "r", mParseAdItemList);
        } else if (adPlacementTag.startsWith("am1-o-") || adPlacementTag.startsWith("admob-o-")) {
            item = NodeFinder.find(AdProvider.SPLASH, adPlacementTag, mParseAdItemList);
        }
        if (item != null) {
            ret.add(item);
        }
    }
}
