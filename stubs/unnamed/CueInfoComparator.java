// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Orders WebVTT cue infos by start time.
package unnamed;

import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;

import java.util.Comparator;

public class CueInfoComparator implements Comparator<WebvttCueInfo> {
    public final int kind;

    public CueInfoComparator(int kind) {
        this.kind = kind;
    }

    public int compare(WebvttCueInfo a, WebvttCueInfo b) {
        return Long.compare(a.startTimeUs, b.startTimeUs);
    }
}
