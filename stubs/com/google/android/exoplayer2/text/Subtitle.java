// Stand-in for com.google.android.exoplayer2.text.Subtitle (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.text;

public interface Subtitle {
    int getEventTimeCount();
    long getEventTime(int arg0);
    int getNextEventTimeIndex(long arg0);
    java.util.List getCues(long arg0);
}
