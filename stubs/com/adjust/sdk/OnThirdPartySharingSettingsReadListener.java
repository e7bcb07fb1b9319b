// Stand-in for the Adjust SDK's OnThirdPartySharingSettingsReadListener (not served here): only the members this project calls.
package com.adjust.sdk;

public interface OnThirdPartySharingSettingsReadListener {
    void onThirdPartySharingSettingsRead(AdjustThirdPartySharingResult result);
}
