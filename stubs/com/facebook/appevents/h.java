// Stand-in for com.facebook.appevents.h (Facebook SDK, not served here): only the members the fragments use.
package com.facebook.appevents;

public class h {
    public static com.facebook.u H(Object arg0, String arg1, Object arg2) {
        return null;
    }
    /** The signed-in access token (none here: the login always ends cancelled). */
    public static com.facebook.AccessToken x() {
        return com.facebook.AccessToken.current;
    }

    /** The app-events flush behaviour: 1 automatic, 2 explicit only. Events here are flushed automatically. */
    public static int y() {
        return 1;
    }

    /** A POST request of graphObject to graphPath. */
    public static com.facebook.u I(com.facebook.AccessToken token, String graphPath, org.json.JSONObject graphObject,
            com.facebook.o callback) {
        com.facebook.u request = new com.facebook.u(token, graphPath, null, "POST", callback, 0);
        request.e = graphObject;
        return request;
    }
}
