// Stand-in for the Smaato NextGen SDK's MRAIDNativeFeatureProvider (not served here): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package com.smaato.sdk.ng.mraid.nativefeature;

public final class MRAIDNativeFeatureProvider {
    private MRAIDNativeFeatureProvider() {
    }

    public static void a(MRAIDNativeFeatureProvider provider, String value) {
    }
}
