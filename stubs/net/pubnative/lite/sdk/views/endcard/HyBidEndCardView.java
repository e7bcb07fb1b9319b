// Stand-in for the Verve HyBid SDK's HyBidEndCardView (not served here): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package net.pubnative.lite.sdk.views.endcard;

import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

public final class HyBidEndCardView {
    private HyBidEndCardView() {
    }

    public static void b(HyBidEndCardView view, CloseButtonListener listener) {
    }
}
