// Stand-in for com.chartboost.sdk.impl.dl (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.impl;

public interface dl {
    public static boolean j(com.chartboost.sdk.impl.dl arg0) {
        return false;
    }

    // Added for EventDispatcher: a one-method callback.
    interface b {
        void a();
    }
}
