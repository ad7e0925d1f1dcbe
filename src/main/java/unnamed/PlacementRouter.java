package unnamed;

import java.util.ArrayList;

public class PlacementRouter {

    public static void routeBanner(String slot, ArrayList<AdItem> pool, ArrayList<AdItem> out) {
        AdItem item = null;
        if (slot.equals("f-b-h")) {
            item = NodeFinder.find(PlacementType.bannerBidding, "h", pool);
        } else if (slot.equals("f-b-r")) {
            item = NodeFinder.find(PlacementType.bannerBidding, "r", pool);
        } else if (slot.equals("f-n-h")) {
            item = NodeFinder.find(PlacementType.bannerNonBidding, "h", pool);
        } else if (slot.equals("f-n-r")) {
            item = NodeFinder.find(PlacementType.bannerNonBidding, "r", pool);
        } else if (slot.startsWith("fan-nb-")) {
            item = NodeFinder.find(PlacementType.bannerNonBidding, slot, pool);
        } else if (slot.startsWith("fan-b-")) {
            item = NodeFinder.find(PlacementType.bannerBidding, slot, pool);
        }
        if (item != null) {
            out.add(item);
        }
    }

    public static void routeInterstitial(String slot, ArrayList<AdItem> pool, ArrayList<AdItem> out) {
        AdItem item = null;
        if (slot.equals("f-i-h")) {
            item = NodeFinder.find(PlacementType.interstitial, "h", pool);
        } else if (slot.equals("f-i-r")) {
            item = NodeFinder.find(PlacementType.interstitial, "r", pool);
        } else if (slot.startsWith("fan-i-")) {
            item = NodeFinder.find(PlacementType.interstitial, slot, pool);
        }
        if (item != null) {
            out.add(item);
        }
    }

    public static void routeNative(String slot, ArrayList<AdItem> pool, ArrayList<AdItem> out) {
        AdItem item = null;
        if (slot.equals("f-n-h")) {
            item = NodeFinder.find(PlacementType.nativeNonBidding, "h", pool);
        } else if (slot.equals("f-n-r")) {
            item = NodeFinder.find(PlacementType.nativeNonBidding, "r", pool);
        } else if (slot.startsWith("fan-n-")) {
            item = NodeFinder.find(PlacementType.nativeNonBidding, slot, pool);
        }
        if (item != null) {
            out.add(item);
        }
    }

    public static void routeVideo(String slot, ArrayList<AdItem> pool, ArrayList<AdItem> out) {
        AdItem item = null;
        if (slot.equals("f-v-h")) {
            item = NodeFinder.find(PlacementType.video, "h", pool);
        } else if (slot.equals("f-v-r")) {
            item = NodeFinder.find(PlacementType.video, "r", pool);
        } else if (slot.startsWith("fan-v-")) {
            item = NodeFinder.find(PlacementType.video, slot, pool);
        }
        if (item != null) {
            out.add(item);
        }
    }
}
