package unnamed;

import android.content.Context;

import com.facebook.ads.BidderTokenProvider;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.json.JSONException;
import org.json.JSONObject;

public class BidRequestBuilder {

    public static String buildBidPayload(Context context,
                                         String placementId,
                                         AdFormat format) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("placement_id", placementId);
        payload.put("ad_format", format.getValue());
        payload.put("bundle", context.getPackageName());

        // Add Audience Network buyer token
        String bidderToken = BidderTokenProvider.getBidderToken(context);

        JSONObject tokens = new JSONObject();
        tokens.put("audience_network", bidderToken);
        payload.put("buyer_tokens", tokens);

        // Add coppa field
        payload.put("coppa", 0);

        try {
            payload.put("bundle_version", context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            payload.put("ifa", info.getId());
            payload.put("dnt", info.isLimitAdTrackingEnabled() ? 1 : 0);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        payload.put("test", DebugGuard.isDebuggable(context) ? 1 : 0);
        return payload.toString();
    }
}
