// Stand-in for androidx.media3.common.TrackGroup (AndroidX Media3, not served here): only the members the fragments use.
package androidx.media3.common;

public class TrackGroup {
}
