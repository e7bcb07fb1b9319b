// Stand-in for the Verve HyBid SDK's HyBidAdvertisingId (not served here): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package net.pubnative.lite.sdk.utils;

public final class HyBidAdvertisingId {
    private HyBidAdvertisingId() {
    }

    public interface Listener {
    }

    public static void b(HyBidAdvertisingId id, Listener listener) {
    }
}
