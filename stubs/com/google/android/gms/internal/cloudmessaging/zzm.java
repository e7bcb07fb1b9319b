// Stand-in for com.google.android.gms.internal.cloudmessaging.zzm (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.internal.cloudmessaging;

public class zzm {
    public com.google.android.gms.tasks.Task register(Object arg0) {
        return null;
    }
}
