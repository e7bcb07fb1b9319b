// Stand-in for com.smaato.sdk.ng.NextGen (Smaato SDK, not served here): only the members the fragments use.
package com.smaato.sdk.ng;

public class NextGen {
    public static class InitialisationListener {
    }
    public static void f(Object arg0, Object arg1, Object arg2) {
    }
}
