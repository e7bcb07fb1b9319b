// Stand-in for com.google.android.exoplayer2.source.ads.AdsLoader (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.source.ads;

import java.io.IOException;

public interface AdsLoader {
    void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception);
}
