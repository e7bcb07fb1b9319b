// Stand-in for the Mintegral SDK's LoadCpt (not served here): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package com.mbridge.msdk.config.component.load;

public final class LoadCpt {
    private LoadCpt() {
    }

    public static void f(LoadCpt component, String value) {
    }
}
