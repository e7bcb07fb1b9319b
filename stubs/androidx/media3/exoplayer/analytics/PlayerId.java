// Stand-in for AndroidX Media3's PlayerId (not served here): only the members this project calls.
package androidx.media3.exoplayer.analytics;

public class PlayerId {
}
