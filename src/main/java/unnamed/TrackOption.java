/*
 * Holds one track group, taken from the given Tracks by group index, together with a track index
 * within that group and a label.
 */
package unnamed;

import com.google.android.exoplayer2.Tracks;

public final class TrackOption {
    public final Tracks.Group group;
    public final int trackIndex;
    public final String label;

    public TrackOption(Tracks tracks, int groupIndex, int trackIndex, String label) {
        this.group = (Tracks.Group) tracks.getGroups().get(groupIndex);
        this.trackIndex = trackIndex;
        this.label = label;
    }
}
