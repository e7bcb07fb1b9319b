// Stand-in for com.smaato.sdk.ng.api.SDKConfigAPiClient (Smaato SDK, not served here): only the members the fragments use.
package com.smaato.sdk.ng.api;

public class SDKConfigAPiClient {
    public interface AtomConfigListener {
        void onAtomValueFetched(Boolean isAtomEnabled);
    }
}
