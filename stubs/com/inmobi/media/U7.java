// Stand-in for com.inmobi.media.U7 (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class U7 {
    public static java.lang.Object a(com.inmobi.media.Ej arg0) {
        return null;
    }
}
