// Stand-in for ExoPlayer 2's PlayerId (not served here): only the members this project calls.
package com.google.android.exoplayer2.analytics;

public class PlayerId {
}
