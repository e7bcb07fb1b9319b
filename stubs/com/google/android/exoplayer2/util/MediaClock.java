// Stand-in for com.google.android.exoplayer2.util.MediaClock (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.PlaybackParameters;

public interface MediaClock {
    PlaybackParameters getPlaybackParameters();

    long getPositionUs();

    void setPlaybackParameters(PlaybackParameters playbackParameters);
}
