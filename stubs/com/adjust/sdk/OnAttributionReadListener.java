// Stand-in for the Adjust SDK's OnAttributionReadListener (not served here): only the members this project calls.
package com.adjust.sdk;

public interface OnAttributionReadListener {
    void onAttributionRead(AdjustAttribution attribution);
}
