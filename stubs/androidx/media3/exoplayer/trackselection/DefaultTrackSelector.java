// Stand-in for androidx.media3.exoplayer.trackselection.DefaultTrackSelector (AndroidX Media3, not served here): only the members the fragments use.
package androidx.media3.exoplayer.trackselection;

public interface DefaultTrackSelector {
    public static class Parameters {
    }
    public interface TrackInfo {
        interface Factory {
            java.util.List create(int rendererIndex, androidx.media3.common.TrackGroup trackGroup, int[] formatSupports);
        }
    }
    public static java.util.List d(Object arg0, int[] arg1, int arg2, Object arg3, int[] arg4) {
        return null;
    }
    public static java.util.List b(Object arg0, String arg1, int arg2, Object arg3, int[] arg4) {
        return null;
    }
}
