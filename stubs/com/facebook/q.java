// Stand-in for the Facebook SDK's dialog result callback, obfuscated as com.facebook.q (not served here): it is told
// the dialog's outcome as a graph response (an error when the dialog did not complete).
package com.facebook;

public interface q {
    void a(y response);
}
