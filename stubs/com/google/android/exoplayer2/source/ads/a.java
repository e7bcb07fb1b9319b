// Stand-in for com.google.android.exoplayer2.source.ads.a (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.source.ads;

public class a {
    public AdsMediaSource b;
}
