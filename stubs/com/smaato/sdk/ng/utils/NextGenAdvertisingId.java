// Stand-in for the Smaato NextGen SDK's NextGenAdvertisingId (not served here): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package com.smaato.sdk.ng.utils;

public final class NextGenAdvertisingId {
    private NextGenAdvertisingId() {
    }

    public interface Listener {
    }

    public static void d(NextGenAdvertisingId id, Listener listener) {
    }
}
