// Stand-in for com.google.android.exoplayer2.Tracks (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

import com.google.common.collect.ImmutableList;

public class Tracks {
    public final ImmutableList<Group> groups;

    public Tracks(java.util.List<Group> groups) {
        this.groups = ImmutableList.copyOf(groups);
    }

    public ImmutableList<Group> getGroups() {
        return groups;
    }

    public static class Group {
    }
}
