// Stand-in for com.ironsource.sdk.controller.v.s (ironSource/LevelPlay SDK, not served here): only the members the fragments use.
package com.ironsource.sdk.controller.v;

public class s {
    public static void l(com.ironsource.sdk.controller.v.s arg0, boolean arg1, String arg2, String arg3) {
    }
}
