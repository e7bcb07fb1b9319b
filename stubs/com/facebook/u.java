// Stand-in for the Facebook SDK's graph request, obfuscated as com.facebook.u (not served here): only the members
// this project and the SDK fragments use. There is no Graph API server here, so a request that runs gets an error
// response (c set, no data).
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class u {
    /** The Graph API version requests name (none is set here). */
    public static String j;

    public AccessToken a;
    public String b;
    public Bundle d;
    public JSONObject e;
    public String f;
    public o g;

    /** token, graph path, parameters, HTTP method (null for GET), callback, and the unused-defaults mask. */
    public u(AccessToken token, String graphPath, Bundle parameters, String httpMethod, o callback, int mask) {
        this.a = token;
        this.b = graphPath;
        this.d = parameters != null ? parameters : new Bundle();
        this.f = httpMethod != null ? httpMethod : "GET";
        this.g = callback;
    }

    /** Runs the request on the calling thread and returns its response. */
    public y c() {
        return new y(this, new FacebookException("The Graph API is not reachable here (" + f + " " + b + ")"));
    }
}
