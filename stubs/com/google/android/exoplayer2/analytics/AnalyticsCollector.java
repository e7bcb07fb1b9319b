// Stand-in for com.google.android.exoplayer2.analytics.AnalyticsCollector (ExoPlayer 2, not served here): only the members the
// fragments use.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

public interface AnalyticsCollector {
    void updateMediaPeriodQueueInfo(List queue, MediaSource.MediaPeriodId readingPeriod);
}
