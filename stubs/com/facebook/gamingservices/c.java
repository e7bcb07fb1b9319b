// Stand-in for the Facebook SDK's game-request mode handler, obfuscated as com.facebook.gamingservices.c (not served
// here): b is the mode (0 web dialog, 1 gaming app, 2 fallback), c the dialog. Neither a Facebook app nor a login is
// available here, so building the request fails.
package com.facebook.gamingservices;

import com.facebook.FacebookException;
import com.facebook.internal.b;
import com.facebook.share.model.GameRequestContent;

public final class c {
    public final e c;
    public final int b;

    public c(e dialog, int mode) {
        this.c = dialog;
        this.b = mode;
    }

    /** Builds the app call that shows content. */
    public b a(GameRequestContent content) {
        throw new FacebookException("Game requests need the Facebook app or a Facebook login; neither is available here");
    }
}
