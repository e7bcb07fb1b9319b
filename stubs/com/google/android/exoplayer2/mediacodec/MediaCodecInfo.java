// Stand-in for ExoPlayer 2's MediaCodecInfo (not served here): only the members this project calls.
package com.google.android.exoplayer2.mediacodec;

public class MediaCodecInfo {
}
