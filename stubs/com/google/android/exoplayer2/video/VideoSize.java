// Stand-in for ExoPlayer 2's VideoSize (not served here): only the members this project calls.
package com.google.android.exoplayer2.video;

public class VideoSize {
}
