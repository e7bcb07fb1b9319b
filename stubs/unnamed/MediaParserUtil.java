// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class MediaParserUtil {
    public static android.media.MediaParser.SeekPoint asSeekPoint(java.lang.Object arg0) {
        return null;
    }
    public static java.lang.Object getPosition(java.lang.Object arg0) {
        return null;
    }
}
