// Stand-in for androidx.media3.exoplayer.analytics.AnalyticsCollector (AndroidX Media3, not served here): only the members the fragments use.
package androidx.media3.exoplayer.analytics;

public class AnalyticsCollector {
}
