// Stand-in for the Facebook SDK's login manager, obfuscated as com.facebook.login.x (not served here). There is no
// Facebook app or web login here, so a login ends cancelled: the result (RESULT_CANCELED) goes, on the main looper,
// to the callback manager under the login request code, and from there to the login callback's onCancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.k;

import java.util.Collection;

public final class x {
    private static x instance;

    private x() {
    }

    public static synchronized x a() {
        if (instance == null) {
            instance = new x();
        }
        return instance;
    }

    /** Starts a login asking permissions; callbackManager gets the result. */
    public void logIn(Activity activity, final k callbackManager, Collection<String> permissions) {
        final int requestCode = com.bytedance.sdk.openadsdk.core.a.a(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callbackManager.a(requestCode, Activity.RESULT_CANCELED, null);
            }
        });
    }

    /** Ends a login with its activity result. */
    public boolean b(int resultCode, Intent data, FacebookCallback callback) {
        if (callback == null) {
            return true;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("Unexpected login result " + resultCode));
        }
        return true;
    }
}
