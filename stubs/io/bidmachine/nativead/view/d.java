// Stand-in for io.bidmachine.nativead.view.d (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.nativead.view;

public class d {
    public android.content.Context getContext() {
        return null;
    }
}
