// Stand-in for the Verve HyBid SDK's MRAIDView (not served here): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package net.pubnative.lite.sdk.mraid;

public final class MRAIDView {
    private MRAIDView() {
    }

    public static void k(MRAIDView view) {
    }
}
