// Stand-in for androidx.media3.exoplayer.DecoderCounters (AndroidX Media3, not served here): only the members the fragments use.
package androidx.media3.exoplayer;

public class DecoderCounters {
}
