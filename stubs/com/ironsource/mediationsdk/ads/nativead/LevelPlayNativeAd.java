// Stand-in for ironSource LevelPlay's LevelPlayNativeAd (not served here): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class LevelPlayNativeAd {
    private LevelPlayNativeAd() {
    }

    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
    }
}
