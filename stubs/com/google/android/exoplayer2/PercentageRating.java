// Stand-in for ExoPlayer 2's PercentageRating (not served here): only the members this project calls.
// b(bundle) restores one from a bundle (it holds nothing here).
package com.google.android.exoplayer2;

public class PercentageRating extends Rating {
    public static PercentageRating b(android.os.Bundle bundle) {
        return new PercentageRating();
    }
}
