/*
 * Supplies fixed ad unit path strings per ad format; nativeAdUnit uses Math.random() to choose
 * between two native paths with equal chance on each call.
 */
package unnamed;

public class AdUnitIds {
    public static String bannerAdUnit() {
        return "/6499/example/banner";
    }

    public static String interstitialAdUnit() {
        return "/6499/example/interstitial";
    }

    public static String nativeAdUnit() {
        if (Math.random() < 0.5) {
            return "/6499/example/native";
        }else {
            return "/6499/example/native-video";
        }
    }

    public static String appOpenAdUnit() {
        return "/6499/example/app-open";
    }

    public static String rewardedAdUnit() {
        return "/6499/example/rewarded";
    }
}
