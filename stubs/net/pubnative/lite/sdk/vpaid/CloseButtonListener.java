// Stand-in for the Verve HyBid SDK's CloseButtonListener (not served here): only the members this project calls.
package net.pubnative.lite.sdk.vpaid;

public interface CloseButtonListener {
    void onCloseButtonVisible();
}
