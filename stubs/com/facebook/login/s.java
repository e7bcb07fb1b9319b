// Stand-in for the Facebook SDK's login result entry, obfuscated as com.facebook.login.s (not served here):
// registered under the login request code, it hands the result to the login manager with the app's callback.
package com.facebook.login;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.internal.k;

public final class s implements k.Callback {
    public final x a;
    public final FacebookCallback b;

    public s(x loginManager, FacebookCallback callback) {
        this.a = loginManager;
        this.b = callback;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        return a.b(resultCode, data, b);
    }
}
