// Stand-in for com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.analytics;

public class DefaultAnalyticsCollector {
    public static void P(Object arg0, int arg1, long arg2, AnalyticsListener arg3) {
    }
    public static void c(Object arg0, int arg1, long arg2, AnalyticsListener arg3) {
    }
}
