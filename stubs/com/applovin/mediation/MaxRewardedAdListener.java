// Stand-in for the AppLovin MAX SDK's MaxRewardedAdListener (not served here): rewarded-ad callbacks.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
