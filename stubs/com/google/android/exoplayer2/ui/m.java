// Stand-in for com.google.android.exoplayer2.ui.m (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.ui;

public class m {
    public android.view.View b;
    public android.view.View c;
    public android.view.View e;
    public void i(int arg0) {
    }
    public android.view.View f;
    public android.view.View h;
    public android.view.View j;
    public boolean A;
    public void a(float arg0) {
    }
}
