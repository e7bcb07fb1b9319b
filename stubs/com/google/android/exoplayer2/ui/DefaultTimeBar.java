// Stand-in for com.google.android.exoplayer2.ui.DefaultTimeBar (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.ui;

public class DefaultTimeBar {
}
