/*
 * Supplies MediaCodecInfo entries from a MediaCodecList built on the first count or index query
 * and cached in codecInfos. Feature queries are passed straight to the given CodecCapabilities.
 * Each switch gives the same result for mode 0 and mode 1, so mode only records which constructor
 * built the object. flags becomes 1 when any constructor argument is true.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecInfoProvider implements CodecProvider, io.bidmachine.media3.exoplayer.mediacodec.p {
    /**
     * Null until the first getCodecCount or getCodecInfoAt call; after that, the same array is
     * reused.
     */
    public MediaCodecInfo[] codecInfos;
    public final int mode;
    // MediaCodecList kind: 1 = ALL_CODECS, 0 = REGULAR_CODECS
    public final int flags;

    /**
     * Reports whether the capabilities mark the feature as required.
     */
    @Override
    public final boolean a(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        boolean isFeatureRequired;
        switch (mode) {
            case 0:
                isFeatureRequired = codecCapabilities.isFeatureRequired(feature);
                return isFeatureRequired;
            default:
                isFeatureRequired = codecCapabilities.isFeatureRequired(feature);
                return isFeatureRequired;
        }
    }

    @Override
    public final int getCodecCount() {
        switch (mode) {
            case 0:
                MediaCodecInfo[] mediaCodecInfoArr = codecInfos;
                // The first query builds the list with the stored flags and caches it for every
                // later call.
                if (mediaCodecInfoArr == null) {
                    mediaCodecInfoArr = new MediaCodecList(flags).getCodecInfos();
                    codecInfos = mediaCodecInfoArr;
                }
                return mediaCodecInfoArr.length;
            default:
                MediaCodecInfo[] mediaCodecInfoArr2 = codecInfos;
                if (mediaCodecInfoArr2 == null) {
                    mediaCodecInfoArr2 = new MediaCodecList(flags).getCodecInfos();
                    codecInfos = mediaCodecInfoArr2;
                }
                return mediaCodecInfoArr2.length;
        }
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int index) {
        switch (mode) {
            case 0:
                MediaCodecInfo[] mediaCodecInfoArr = codecInfos;
                if (mediaCodecInfoArr == null) {
                    mediaCodecInfoArr = new MediaCodecList(flags).getCodecInfos();
                    codecInfos = mediaCodecInfoArr;
                }
                // The index must lie in 0..count-1; otherwise ArrayIndexOutOfBoundsException is
                // thrown.
                return mediaCodecInfoArr[index];
            default:
                MediaCodecInfo[] mediaCodecInfoArr2 = codecInfos;
                if (mediaCodecInfoArr2 == null) {
                    mediaCodecInfoArr2 = new MediaCodecList(flags).getCodecInfos();
                    codecInfos = mediaCodecInfoArr2;
                }
                return mediaCodecInfoArr2[index];
        }
    }

    /**
     * mimeType is not consulted; only the capabilities object decides.
     */
    @Override
    public final boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        boolean isFeatureSupported;
        switch (mode) {
            case 0:
                isFeatureSupported = codecCapabilities.isFeatureSupported(feature);
                return isFeatureSupported;
            default:
                isFeatureSupported = codecCapabilities.isFeatureSupported(feature);
                return isFeatureSupported;
        }
    }

    /**
     * Returns true in both modes.
     */
    @Override
    public final boolean secureDecodersExplicit() {
        switch (mode) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    public CodecInfoProvider(boolean first, boolean second) {
        mode = 0;
        // For example, (false, true) gives flags 1 and (false, false) gives 0.
        flags = (first || second) ? 1 : 0;
    }

    public CodecInfoProvider(boolean first, boolean second, boolean third) {
        mode = 1;
        flags = (first || second || third) ? 1 : 0;
    }
}
