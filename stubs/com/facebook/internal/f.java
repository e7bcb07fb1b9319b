// Stand-in for com.facebook.internal.f (Facebook SDK, R8-renamed attribution identifiers, not served here): only the members the
// fragments use.
package com.facebook.internal;

public class f {
    public String advertiserId;

    /** The advertiser id (null when none was read). */
    public String a() {
        return advertiserId;
    }
}
