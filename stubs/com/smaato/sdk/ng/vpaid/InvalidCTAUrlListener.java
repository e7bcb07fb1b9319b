// Stand-in for com.smaato.sdk.ng.vpaid.InvalidCTAUrlListener (Smaato SDK, not served here): only the members the fragments use.
package com.smaato.sdk.ng.vpaid;

public interface InvalidCTAUrlListener {
    void invalidCTAUrl();
}
