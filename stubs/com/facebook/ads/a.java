// Stand-in for com.facebook.ads.a (Meta Audience Network SDK, not served here): only the members the fragments use.
package com.facebook.ads;

public class a {
    /** The activity-result launcher it registered (cleared once the result is handled). */
    public Object c_3;
}
