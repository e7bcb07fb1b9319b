// Stand-in for com.google.android.gms.cloudmessaging.RegisterRequest (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.cloudmessaging;

public class RegisterRequest {
    public RegisterRequest(String arg0, String arg1, String arg2, String arg3, String arg4) {
    }
}
