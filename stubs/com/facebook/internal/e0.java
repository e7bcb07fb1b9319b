// Stand-in for com.facebook.internal.e0 (Facebook SDK, not served here): only the members the fragments use.
package com.facebook.internal;

public class e0 {
    public boolean g;
    public String l;
}
