// Stand-in for com.google.android.gms.common.util.BiConsumer (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.common.util;

public class BiConsumer {
    public void accept(String arg0, Object arg1) {
    }
}
