// Stand-in for com.inmobi.media.Hp (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Hp {
    public static Object a(Object arg0, Gp arg1) {
        return null;
    }
}
