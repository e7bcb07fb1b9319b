// Stand-in for com.inmobi.media.Tf (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Tf {
    public static Object a(Object arg0) {
        return null;
    }
}
