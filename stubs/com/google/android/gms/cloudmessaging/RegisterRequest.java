// Stand-in for com.google.android.gms.cloudmessaging.RegisterRequest (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.cloudmessaging;

public class RegisterRequest {
    public RegisterRequest(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4) {
    }
}
