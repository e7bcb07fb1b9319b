// Stand-in for com.google.android.gms.common.util.concurrent.NamedThreadFactory (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.common.util.concurrent;

public class NamedThreadFactory {
    public NamedThreadFactory(java.lang.String arg0) {
    }
}
