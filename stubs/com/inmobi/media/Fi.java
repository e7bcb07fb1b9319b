// Stand-in for com.inmobi.media.Fi (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Fi {
    public static void a(java.lang.Object arg0, java.lang.Object arg1) {
    }
}
