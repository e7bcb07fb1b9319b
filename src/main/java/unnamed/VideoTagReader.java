/*
 * Keeps per-stream video state beside the TrackOutput handed to the superclass. That state is a
 * NAL unit type, flags for SPS and PPS, a frame count, and two byte buffers, one prefilled with
 * the NAL start code.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class VideoTagReader extends AbstractBridgeHandler {
    public int nalUnitType;
    public boolean hasSps;
    public boolean hasPps;
    public int frameCount;
    public final ParsableByteArray nalStartCode = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
    public final ParsableByteArray nalLengthBuffer = new ParsableByteArray(4);

    public VideoTagReader(TrackOutput output) {
        super(output);
    }
}
