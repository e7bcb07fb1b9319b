// Stand-in for com.google.android.exoplayer2.h (ExoPlayer 2, R8-renamed media period queue, not served here): only the members the
// fragments use.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

public class h {
    public AnalyticsCollector c;
}
