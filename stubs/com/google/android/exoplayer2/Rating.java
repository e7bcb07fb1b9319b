// Stand-in for ExoPlayer 2's Rating (not served here): only the members this project calls.
// a(bundle) restores one from a bundle (it holds nothing here).
package com.google.android.exoplayer2;

public class Rating implements Bundleable {
    public static Rating a(android.os.Bundle bundle) {
        return new Rating();
    }
}
