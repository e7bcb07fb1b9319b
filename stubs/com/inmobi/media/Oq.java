// Stand-in for com.inmobi.media.Oq (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Oq {
    public static Object a(Object arg0, Nq arg1) {
        return null;
    }
}
