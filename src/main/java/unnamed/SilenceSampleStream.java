/*
 * Sample stream that serves silent audio for a fixed duration, tracking its place as a byte offset
 * into the silence rather than as time. readData first hands out SilenceMediaSource.FORMAT, then
 * buffers of at most one SILENCE_SAMPLE each, and flags end of stream once position reaches
 * byteLength. seek and skipData move position within those bounds.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SilenceMediaSource;
import com.google.android.exoplayer2.util.Util;

public final class SilenceSampleStream implements SampleStream {
    public final long byteLength;
    public boolean sentFormat;
    public long position;

    public SilenceSampleStream(long durationUs) {
        byteLength = SilenceMediaSource.getAudioByteCount(durationUs);
        seek(0L);
    }

    public final void seek(long positionUs) {
        // Converts the time to bytes and clamps the result to 0 through byteLength, so seeking
        // past the end lands exactly on end of stream.
        position =
                Util.constrainValue(SilenceMediaSource.getAudioByteCount(positionUs), 0L, byteLength);
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void maybeThrowError() {}

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        // The format is sent before any samples, and again whenever the caller sets
        // FLAG_REQUIRE_FORMAT.
        if (!sentFormat || (readFlags & SampleStream.FLAG_REQUIRE_FORMAT) != 0) {
            formatHolder.format = SilenceMediaSource.FORMAT;
            sentFormat = true;
            return C.RESULT_FORMAT_READ;
        }
        long bytesRemaining = byteLength - position;
        if (bytesRemaining == 0) {
            buffer.addFlag(C.BUFFER_FLAG_END_OF_STREAM);
            return C.RESULT_BUFFER_READ;
        }
        buffer.timeUs = SilenceMediaSource.getAudioPositionUs(position);
        buffer.addFlag(C.BUFFER_FLAG_KEY_FRAME);
        // The last buffer is shorter when fewer bytes remain than one SILENCE_SAMPLE holds; the
        // timestamp comes from the byte position.
        int bytesToWrite = (int) Math.min(SilenceMediaSource.SILENCE_SAMPLE.length, bytesRemaining);
        // With FLAG_OMIT_SAMPLE_DATA the buffer gets its timestamp and key-frame flag but no
        // bytes, and position still advances.
        if ((readFlags & SampleStream.FLAG_OMIT_SAMPLE_DATA) == 0) {
            buffer.ensureSpaceForWrite(bytesToWrite);
            buffer.data.put(SilenceMediaSource.SILENCE_SAMPLE, 0, bytesToWrite);
        }
        // FLAG_PEEK leaves position unchanged, so the same chunk is returned by the next read.
        if ((readFlags & SampleStream.FLAG_PEEK) == 0) {
            position += bytesToWrite;
        }
        return C.RESULT_BUFFER_READ;
    }

    @Override
    public final int skipData(long positionUs) {
        long oldPosition = position;
        seek(positionUs);
        // Reports how many whole SILENCE_SAMPLE lengths position moved after clamping, with
        // integer division dropping any partial chunk.
        return (int) ((position - oldPosition) / SilenceMediaSource.SILENCE_SAMPLE.length);
    }
}
