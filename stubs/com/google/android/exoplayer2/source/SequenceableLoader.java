// Stand-in for com.google.android.exoplayer2.source.SequenceableLoader (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.source;

public interface SequenceableLoader {
    interface Callback {
        void onContinueLoadingRequested(SequenceableLoader source);
    }
}
