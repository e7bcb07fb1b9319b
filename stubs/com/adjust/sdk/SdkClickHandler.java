// Stand-in for the Adjust SDK's SdkClickHandler (not served here): only the members this project calls.
// Nothing here creates the SDK's internal objects, so these steps never run.
package com.adjust.sdk;

public final class SdkClickHandler {
    private SdkClickHandler() {
    }

    public static void e(SdkClickHandler handler) {
    }
}
