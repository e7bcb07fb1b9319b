// Stand-in for ExoPlayer 2's SimpleDecoder (not served here): only the members this project calls.
// The decode loop: there is no decoder here, so it ends at once.
package com.google.android.exoplayer2.decoder;

public class SimpleDecoder {
    public void run() {
    }
}
