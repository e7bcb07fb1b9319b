// Stand-in for com.google.android.exoplayer2.text.webvtt.WebvttCssStyle (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.text.webvtt;

public class WebvttCssStyle {
}
