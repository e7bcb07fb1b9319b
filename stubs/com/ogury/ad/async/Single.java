// Stand-in for com.ogury.ad.async.Single (Ogury SDK, not served here): only the members the fragments use.
package com.ogury.ad.async;

public class Single {
    public static java.lang.Object c(java.lang.Object arg0, com.ogury.ad.async.Single arg1) {
        return null;
    }
}
