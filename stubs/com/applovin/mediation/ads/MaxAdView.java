// Stand-in for the AppLovin MAX SDK's MaxAdView (not served here): an empty banner view (built on the context that
// AppLovinSdk.getInstance was given). Every load reports no fill (onAdLoadFailed, error 204) on the main looper.
package com.applovin.mediation.ads;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

public class MaxAdView extends FrameLayout {
    final String adUnitId;
    final MaxAdViewConfiguration configuration;
    final HashMap<String, String> extraParameters = new HashMap<>();
    final HashMap<String, Object> localExtraParameters = new HashMap<>();
    MaxAdViewAdListener listener;
    MaxAdRevenueListener revenueListener;
    String placement;
    boolean autoRefresh = true;

    public MaxAdView(String adUnitId, MaxAdViewConfiguration configuration) {
        super(AppLovinSdk.appContext());
        this.adUnitId = adUnitId;
        this.configuration = configuration;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void loadAd() {
        MaxInterstitialAd.noFill(adUnitId, listener);
    }
}
