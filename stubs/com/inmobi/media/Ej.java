// Stand-in for com.inmobi.media.Ej (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Ej {
    public static void a(com.inmobi.media.Ej arg0, byte[] arg1, Object arg2) {
    }
}
