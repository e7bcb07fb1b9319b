// Stand-in for io.bidmachine.iab.mraid.MraidBridge (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.iab.mraid;

public class MraidBridge {
    public void evaluate(java.lang.Object arg0) {
    }
    public java.lang.Object webView;
    public java.lang.Object viewable;
    public void setMaxSize(java.lang.Object arg0) {
    }
    public void setDefaultPosition(java.lang.Object arg0) {
    }
    public void setCurrentPosition(java.lang.Object arg0) {
    }
    public void setState(boolean arg0) {
    }
}
