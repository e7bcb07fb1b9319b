// Stand-in for the Adjust SDK's OnDeeplinkResolvedListener (not served here): only the members this project calls.
package com.adjust.sdk;

public interface OnDeeplinkResolvedListener {
    void onDeeplinkResolved(String deeplink);
}
