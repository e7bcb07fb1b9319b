// Stand-in for net.pubnative.lite.sdk.api.SDKConfigAPiClient (Verve HyBid SDK, not served here): only the members the fragments use.
package net.pubnative.lite.sdk.api;

public class SDKConfigAPiClient {
    public interface AtomConfigListener {
        void onAtomValueFetched(Boolean isAtomEnabled);
    }
}
