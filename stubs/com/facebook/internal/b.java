// Stand-in for the Facebook SDK's app call, obfuscated as com.facebook.internal.b (not served here): one dialog or
// login request. c holds the intent to start for it; b() is its request code; c() marks it as the pending call.
package com.facebook.internal;

import android.content.Intent;

public final class b {
    public static volatile b pending;

    public final int a;
    public Intent c;

    public b(int requestCode) {
        this.a = requestCode;
    }

    public int b() {
        return a;
    }

    public void c() {
        pending = this;
    }
}
