// Stand-in for the Smaato NextGen SDK's NGSDKHttpClient (not served here): only the members this project calls.
// There is no ad server here; a pending request is never sent.
package com.smaato.sdk.ng.network;

import android.content.Context;

public final class NGSDKHttpClient {
    private NGSDKHttpClient() {
    }

    public static void g(Context context, PendingRequest request) {
    }
}
