// Stand-in for io.bidmachine.iab.mraid.MraidAdView (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.iab.mraid;

public class MraidAdView {
    public java.lang.Object listener;
    public static int counter;
    public io.bidmachine.iab.mraid.MraidBridge scriptBuilder;
    public boolean viewState;
    public java.lang.Object loaded;
    public java.lang.Object maxSize;
    public java.lang.Object defaultPosition;
    public java.lang.Object currentPosition;
    public void onLoaded() {
    }
    public java.lang.Object readyFired;
    public io.bidmachine.iab.mraid.MraidBridge expandBuilder;
    public void setViewState(java.lang.Object arg0) {
    }
}
