package unnamed;

import android.util.Log;

import com.applovin.mediation.MaxAd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad controllers' debug log (logcat, tag "AdMgr") and the "ads_params" JSON that their
 * analytics events carry: network, placement, format, ad unit and revenue of the ad.
 */
public final class AdDebugLogger {

    public static void logAd(String adType, MaxAd ad, String event) {
        Log.d("AdMgr", adType + " " + (ad == null ? "-" : ad.getAdUnitId() + " (" + ad.getNetworkName() + ")") + ": " + event);
    }

    public static void logAdUnit(String adType, String adUnitId, MaxAd ad, String event) {
        Log.d("AdMgr", adType + " " + adUnitId + ": " + event);
    }

    /** "{}" when there is no ad. */
    public static String buildAdsParams(MaxAd ad) {
        JSONObject params = new JSONObject();
        if (ad != null) {
            try {
                params.put("network_name", ad.getNetworkName());
                params.put("placement", ad.getPlacement());
                params.put("ad_format", ad.getFormat() == null ? null : ad.getFormat().getLabel());
                params.put("ad_unit_id", ad.getAdUnitId());
                params.put("revenue", ad.getRevenue());
            } catch (JSONException e) {
                // a revenue that is not a number is left out
            }
        }
        return params.toString();
    }
}
