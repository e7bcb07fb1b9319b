// Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
}
