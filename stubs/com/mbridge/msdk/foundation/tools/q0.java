// Stand-in for com.mbridge.msdk.foundation.tools.q0 (Mintegral SDK, not served here): only the members the fragments use.
package com.mbridge.msdk.foundation.tools;

public class q0 {
    public static void b(String arg0, String arg1) {
    }
}
