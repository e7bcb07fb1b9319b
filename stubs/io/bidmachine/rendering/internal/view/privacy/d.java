// Stand-in for io.bidmachine.rendering.internal.view.privacy.d (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.view.privacy;

public class d {
    public unnamed.Action2 onCloseClickListener;

    public unnamed.Action2 getOnCloseClickListener() {
        return onCloseClickListener;
    }
}
