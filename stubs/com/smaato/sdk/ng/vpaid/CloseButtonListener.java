// Stand-in for the Smaato NextGen SDK's CloseButtonListener (not served here): only the members this project calls.
package com.smaato.sdk.ng.vpaid;

public interface CloseButtonListener {
    void onCloseButtonVisible();
}
