// Stand-in for com.google.android.exoplayer2.analytics.AnalyticsListener (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.analytics;

public class AnalyticsListener {
    public static class EventTime {
    }
}
