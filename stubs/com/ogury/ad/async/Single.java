// Stand-in for com.ogury.ad.async.Single (Ogury SDK, not served here): only the members the fragments use.
package com.ogury.ad.async;

public class Single {
    public static Object c(Object arg0, com.ogury.ad.async.Single arg1) {
        return null;
    }
}
