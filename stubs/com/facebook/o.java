// Stand-in for the Facebook SDK's graph request callback, obfuscated as com.facebook.o (not served here).
package com.facebook;

public interface o {
    void a(y response);
}
