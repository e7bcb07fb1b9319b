// Stand-in for the Facebook SDK's game-request dialog, obfuscated as com.facebook.gamingservices.e (not served
// here): a_4 is the activity, b the mode handlers (filled by the caller), c the request code, d the callback
// manager; f is the dialog's request code.
package com.facebook.gamingservices;

import android.app.Activity;

import com.facebook.internal.k;

import java.util.ArrayList;

public final class e {
    public static final int f = com.bytedance.sdk.openadsdk.core.a.a(8);

    public final Activity a_4;
    public ArrayList b;
    public final int c;
    public k d;

    public e(Activity activity, int requestCode) {
        this.a_4 = activity;
        this.c = requestCode;
    }
}
