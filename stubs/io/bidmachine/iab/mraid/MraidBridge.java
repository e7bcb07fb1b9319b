// Stand-in for io.bidmachine.iab.mraid.MraidBridge (BidMachine SDK, not served here): only the members the fragments use.
// It keeps what it is given; no script runs here.
package io.bidmachine.iab.mraid;

import android.graphics.Rect;
import android.webkit.WebView;

public class MraidBridge {
    public WebView webView;
    public boolean viewable;
    public Rect maxSize;
    public Rect defaultPosition;
    public Rect currentPosition;
    public MraidViewState state;

    public void evaluate(String script) {
    }

    public void setMaxSize(Rect maxSize) {
        this.maxSize = maxSize;
    }

    public void setDefaultPosition(Rect defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    public void setCurrentPosition(Rect currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setState(MraidViewState state) {
        this.state = state;
    }
}
