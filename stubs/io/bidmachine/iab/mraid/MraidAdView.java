// Stand-in for io.bidmachine.iab.mraid.MraidAdView (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.iab.mraid;

import android.graphics.Rect;

import java.util.concurrent.atomic.AtomicBoolean;

public class MraidAdView {
    public static int counter;

    public MraidAdViewListener listener;
    public MraidBridge scriptBuilder;
    public MraidBridge expandBuilder;
    public MraidViewState viewState = MraidViewState.LOADING;
    public final AtomicBoolean loaded = new AtomicBoolean();
    public final AtomicBoolean readyFired = new AtomicBoolean();
    public Rect maxSize;
    public Rect defaultPosition;
    public Rect currentPosition;

    public void setViewState(MraidViewState viewState) {
        this.viewState = viewState;
    }

    public void onLoaded() {
    }
}
