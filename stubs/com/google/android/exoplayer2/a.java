// Stand-in for ExoPlayer 2's a (not served here; an obfuscated name): only the members this project calls.
// An R8-merged holder; callers read b.P (media metadata).
package com.google.android.exoplayer2;

public class a {
    public a b;
    public MediaMetadata P;
}
