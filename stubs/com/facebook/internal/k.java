// Stand-in for the Facebook SDK's callback manager, obfuscated as com.facebook.internal.k (not served here): a maps
// request codes to the callbacks registered for them; a(requestCode, resultCode, data) hands an activity result to
// the one registered under its code.
package com.facebook.internal;

import android.content.Intent;

import java.util.HashMap;

public class k {
    /** A registered callback; true when it handled the result. */
    public interface Callback {
        boolean a(int resultCode, Intent data);
    }

    public final HashMap<Integer, Callback> a = new HashMap<>();

    public boolean a(int requestCode, int resultCode, Intent data) {
        Callback callback = a.get(requestCode);
        return callback != null && callback.a(resultCode, data);
    }
}
