// Stand-in for com.inmobi.media.U7 (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class U7 {
    public static Object a(Ej arg0) {
        return null;
    }
}
