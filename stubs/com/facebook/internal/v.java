// Stand-in for the Facebook SDK's feature-check callback, obfuscated as com.facebook.internal.v (not served here).
package com.facebook.internal;

public interface v {
    void b(boolean enabled);
}
