// Stand-in for androidx.media3.exoplayer.audio.AudioSink (AndroidX Media3, not served here): only the members the fragments use.
package androidx.media3.exoplayer.audio;

public class AudioSink {
    public static class AudioTrackConfig {
    }
}
