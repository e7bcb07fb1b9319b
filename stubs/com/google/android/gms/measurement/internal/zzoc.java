// Stand-in for com.google.android.gms.measurement.internal.zzoc (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzoc {
    public void I() {
    }
    public Object b;
    public void M() {
    }
    // Added for TaskRunner: e marks the app as in the background, g is the session timer.
    public boolean e;
    public io.bidmachine.media3.exoplayer.source.s0 g;
    // Added for AnalyticsTask: f is the engagement part; j() resets it (nothing is tracked here).
    public final Part f = new Part();

    public static final class Part {
        public void j() {
        }
    }
}
