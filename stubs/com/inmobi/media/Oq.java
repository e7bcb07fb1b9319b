// Stand-in for com.inmobi.media.Oq (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Oq {
    public static java.lang.Object a(java.lang.Object arg0, com.inmobi.media.Nq arg1) {
        return null;
    }
}
