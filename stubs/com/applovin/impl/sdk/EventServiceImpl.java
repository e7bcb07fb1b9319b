// Stand-in for com.applovin.impl.sdk.EventServiceImpl (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void a(com.applovin.impl.sdk.EventServiceImpl arg0, String arg1, Object arg2, boolean arg3) {
    }
}
