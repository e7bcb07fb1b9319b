// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The codec list view of the ExoPlayer copy (MediaCodecListCompat's shape); a() tells whether a feature is required.
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecProvider {
    boolean a(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean secureDecodersExplicit();
}
