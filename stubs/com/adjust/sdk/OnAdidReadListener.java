// Stand-in for the Adjust SDK's OnAdidReadListener (not served here): only the members this project calls.
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
