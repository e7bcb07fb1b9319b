// Stand-in for the Facebook SDK's graph response, obfuscated as com.facebook.y (not served here): b is the JSON
// object of the answer, c the error (null on success), d the answer of a POST.
package com.facebook;

import org.json.JSONObject;

public final class y {
    public final u a;
    public JSONObject b;
    public FacebookException c;
    public JSONObject d;

    public y(u request, FacebookException error) {
        this.a = request;
        this.c = error;
    }
}
