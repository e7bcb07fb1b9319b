// Stand-in for com.google.android.exoplayer2.util.ListenerSet (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.util;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void invoke(Object listener, FlagSet flags);
    }
}
