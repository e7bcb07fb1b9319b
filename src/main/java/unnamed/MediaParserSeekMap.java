/*
 * Adapts the platform MediaParser.SeekMap to ExoPlayer's SeekMap interface: seekability passes
 * straight through, the platform's unknown duration becomes ExoPlayer's unset time, and the
 * platform's pair of seek points is turned into ExoPlayer SeekPoints.
 */
package unnamed;

import android.media.MediaParser;
import android.util.Pair;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

public final class MediaParserSeekMap implements SeekMap {
    public final MediaParser.SeekMap platformSeekMap;

    public MediaParserSeekMap(MediaParser.SeekMap seekMap) {
        this.platformSeekMap = seekMap;
    }

    @Override
    public final boolean isSeekable() {
        return this.platformSeekMap.isSeekable();
    }

    @Override
    public final long getDurationUs() {
        long durationMicros = this.platformSeekMap.getDurationMicros();
        // An unknown platform duration is reported as unset.
        if (durationMicros == -2147483648L) {
            return -9223372036854775807L;
        }
        return durationMicros;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long j) {
        Pair seekPoints = this.platformSeekMap.getSeekPoints(j);
        Object obj = seekPoints.first;
        // When both slots hold the same object, a single-point SeekPoints is returned; the check
        // is by identity, not equals.
        if (obj == seekPoints.second) {
            MediaParser.SeekPoint point = MediaParserUtil.asSeekPoint(obj);
            return new SeekMap.SeekPoints(new SeekPoint(SwitchAdapter.getTimeMicros(point), MediaParserUtil.getPosition(point)));
        }
        // Otherwise each platform point is converted on its own, and the two become the first and
        // second entries of a two-point SeekPoints, each built from a time in microseconds and a
        // position.
        MediaParser.SeekPoint first = MediaParserUtil.asSeekPoint(obj);
        SeekPoint firstPoint = new SeekPoint(SwitchAdapter.getTimeMicros(first), MediaParserUtil.getPosition(first));
        MediaParser.SeekPoint second = MediaParserUtil.asSeekPoint(seekPoints.second);
        SeekPoint secondPoint = new SeekPoint(SwitchAdapter.getTimeMicros(second), MediaParserUtil.getPosition(second));
        return new SeekMap.SeekPoints(firstPoint, secondPoint);
    }
}
