// Stand-in for net.pubnative.lite.sdk.vpaid.InvalidCTAUrlListener (Verve HyBid SDK, not served here): only the members the fragments use.
package net.pubnative.lite.sdk.vpaid;

public interface InvalidCTAUrlListener {
    void invalidCTAUrl();
}
