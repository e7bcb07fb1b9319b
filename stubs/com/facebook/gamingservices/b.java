// Stand-in for the Facebook SDK's game-request result callback, obfuscated as com.facebook.gamingservices.b (not
// served here): registered under the dialog's request code, it tells the result processor's callback (b_3, a
// com.facebook.q) the outcome. Only an error or a cancel can come back here; both reach it as an error response.
package com.facebook.gamingservices;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookException;
import com.facebook.q;
import com.facebook.y;
import com.facebook.internal.k;

public final class b implements k.Callback {
    public final e a;
    public final com.facebook.gamingservices.a b;

    public b(e dialog, com.facebook.gamingservices.a processor) {
        this.a = dialog;
        this.b = processor;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        String message = data != null && data.hasExtra("error_message") ? data.getStringExtra("error_message")
                : (resultCode == Activity.RESULT_CANCELED ? "The game request was cancelled" : "No game request was sent");
        ((q) b.b_3).a(new y(null, new FacebookException(message)));
        return true;
    }
}
