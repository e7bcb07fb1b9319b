// Stand-in for the Verve HyBid SDK's MRAIDNativeFeatureProvider (not served here): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package net.pubnative.lite.sdk.mraid.nativefeature;

public final class MRAIDNativeFeatureProvider {
    private MRAIDNativeFeatureProvider() {
    }

    public static void b(MRAIDNativeFeatureProvider provider, String value) {
    }
}
