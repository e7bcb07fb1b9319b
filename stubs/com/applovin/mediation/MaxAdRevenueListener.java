// Stand-in for the AppLovin MAX SDK's MaxAdRevenueListener (not served here).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
