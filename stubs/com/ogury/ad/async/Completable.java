// Stand-in for com.ogury.ad.async.Completable (Ogury SDK, not served here): only the members the fragments use.
package com.ogury.ad.async;

public class Completable {
    /** R8-renamed lambda body: completes with the value through the callback; nothing runs it here. */
    public static void c(Completable completable, Object callback, Object value) {
    }
}
