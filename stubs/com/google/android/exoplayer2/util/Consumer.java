// Stand-in for ExoPlayer 2's Consumer (not served here): only the members this project calls.
package com.google.android.exoplayer2.util;

public interface Consumer {
    void accept(Object value);
}
