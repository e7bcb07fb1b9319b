// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

import android.media.MediaParser;

public class MediaParserUtil {
    public static MediaParser.SeekPoint asSeekPoint(Object point) {
        return (MediaParser.SeekPoint) point;
    }

    public static long getPosition(MediaParser.SeekPoint point) {
        return point.position;
    }
}
