// Stand-in for com.facebook.b0 (Facebook SDK, R8-renamed user setting, not served here): only the members the fragments use.
package com.facebook;

public class b0 {
    /** The value and the time it was fetched. */
    public boolean c;
    public long d;

    public boolean a() {
        return c;
    }
}
