// Stand-in for ExoPlayer 2's CueGroup (not served here): only the members this project calls.
package com.google.android.exoplayer2.text;

public class CueGroup {
}
