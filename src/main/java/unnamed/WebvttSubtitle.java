/*
 * Serves a fixed set of WebVTT cues to the player by time. The constructor copies the cue list and
 * records each cue's start and end at index 2i and 2i + 1 of cueTimesUs. It also keeps a sorted
 * copy of all those times as the event times, which getEventTime and getNextEventTimeIndex read.
 * getCues walks cues and cueTimesUs in parallel and gives each active cue without a set line a
 * line number after sorting those cues.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class WebvttSubtitle implements Subtitle 
{
	
	public final List cues;
	public final long[] cueTimesUs;
	/**
	 * Every start and end time in ascending order with duplicates kept, so the event count is
	 * always twice the cue count.
	 */
	public final long[] sortedEventTimesUs;
	
	public WebvttSubtitle(final ArrayList list)
	{
		this.cues = Collections.unmodifiableList((List)new ArrayList(list));
		this.cueTimesUs = new long[list.size() * 2];
		for (int i = 0; i < list.size(); ++i)
		{
			final WebvttCueInfo webvttCueInfo = (WebvttCueInfo)list.get(i);
			final int index = i * 2;
			this.cueTimesUs[index] = webvttCueInfo.startTimeUs;
			this.cueTimesUs[index + 1] = webvttCueInfo.endTimeUs;
		}
		Arrays.sort(this.sortedEventTimesUs = Arrays.copyOf(this.cueTimesUs, this.cueTimesUs.length));
	}
	
	@Override
	public final int getEventTimeCount() {
        return this.sortedEventTimesUs.length;
    }
	
	@Override
	public final long getEventTime(final int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < this.sortedEventTimesUs.length);
        return this.sortedEventTimesUs[index];
    }
	
	@Override
	public final int getNextEventTimeIndex(final long timeUs) {
        // With inclusive false this finds the first time strictly after timeUs: times 0, 2, 5 with
        // timeUs 2 give index 2. When no time is later, the result is -1.
        final int binarySearchCeil = Util.binarySearchCeil(this.sortedEventTimesUs, timeUs, false, false);
        if (binarySearchCeil < this.sortedEventTimesUs.length) {
            return binarySearchCeil;
        }
        return -1;
    }
	
	@Override
	public final List getCues(long timeUs) {
        final ArrayList<Cue> result = new ArrayList<Cue>();
        final ArrayList<WebvttCueInfo> unsetLineCues = new ArrayList<WebvttCueInfo>();
        for (int i = 0; i < this.cues.size(); ++i) {
            final int index = i * 2;
            // A cue is active from its start up to, but not including, its end.
            if (this.cueTimesUs[index] <= timeUs && timeUs < this.cueTimesUs[index + 1]) {
                final WebvttCueInfo webvttCueInfo = (WebvttCueInfo)this.cues.get(i);
                // This value equals Cue.DIMEN_UNSET, meaning the cue has no line; only such cues
                // are renumbered below.
                if (webvttCueInfo.cue.line == -3.4028235E38f) {
                    unsetLineCues.add(webvttCueInfo);
                }
                else {
                    result.add(webvttCueInfo.cue);
                }
            }
        }
        Collections.sort(unsetLineCues, new CueInfoComparator(1));
        // cues without a line are stacked upwards from the bottom
        for (int j = 0; j < unsetLineCues.size(); ++j) {
            // Line type 1 is Cue.LINE_TYPE_NUMBER; the first sorted cue gets line -1, the next -2,
            // and so on.
            result.add(((WebvttCueInfo)unsetLineCues.get(j)).cue.buildUpon().setLine(-1 - j, 1).build());
        }
        return result;
    }
}
