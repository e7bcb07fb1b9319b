// Stand-in for the Facebook SDK's dialog and request helper, obfuscated as com.facebook.internal.m (not served
// here): only the members this project calls.
package com.facebook.internal;

import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.u;
import com.facebook.x;

public final class m {
    /** An intent that no activity here answers, so launching it ends cancelled; it carries the error. */
    public static final String ACTION_ERROR = "com.facebook.sdk.DIALOG_ERROR";

    private m() {
    }

    /** The access token a web dialog would run with (none here). */
    public static AccessToken b() {
        return AccessToken.current;
    }

    /** The dialog feature the game-request web dialog needs. */
    public static String c() {
        return "apprequests";
    }

    /** Whether an installed Facebook app can show feature. */
    public static boolean h(Context context, String feature) {
        Intent intent = new Intent("com.facebook.platform.PLATFORM_ACTIVITY").addCategory(Intent.CATEGORY_DEFAULT);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** Checks a batch before it runs: it must hold requests and no null one. */
    public static void l(x batch) {
        if (batch.c.isEmpty()) {
            throw new IllegalArgumentException("The batch holds no requests");
        }
        for (u request : batch.c) {
            if (request == null) {
                throw new NullPointerException("The batch holds a null request");
            }
        }
    }

    /** Makes appCall report error: its intent is the error intent. */
    public static void o(b appCall, FacebookException error) {
        appCall.c = new Intent(ACTION_ERROR).putExtra("error_message", error.getMessage());
    }
}
