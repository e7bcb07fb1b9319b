// Stand-in for the Mintegral SDK's NativeComponentStrategy (not served here): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package com.mbridge.msdk.out.strategy.component;

public final class NativeComponentStrategy {
    private NativeComponentStrategy() {
    }

    public static void a(NativeComponentStrategy strategy, Exception error) {
    }
}
