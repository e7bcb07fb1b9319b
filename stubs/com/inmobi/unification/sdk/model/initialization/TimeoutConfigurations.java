// Stand-in for com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.unification.sdk.model.initialization;

public class TimeoutConfigurations {
    public static Object a(Object arg0) {
        return null;
    }
}
