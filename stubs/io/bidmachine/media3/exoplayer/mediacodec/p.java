// Stand-in for io.bidmachine.media3.exoplayer.mediacodec.p (BidMachine's renamed copy of Media3's codec list view, not served here):
// only the members the fragments use. a() tells whether a feature is required.
package io.bidmachine.media3.exoplayer.mediacodec;

import android.media.MediaCodecInfo;

public interface p {
    boolean a(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean secureDecodersExplicit();
}
