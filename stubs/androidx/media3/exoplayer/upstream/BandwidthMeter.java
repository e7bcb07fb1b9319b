// Stand-in for androidx.media3.exoplayer.upstream.BandwidthMeter (AndroidX Media3, not served here): only the members the fragments use.
package androidx.media3.exoplayer.upstream;

public class BandwidthMeter {
}
