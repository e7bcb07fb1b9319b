// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
