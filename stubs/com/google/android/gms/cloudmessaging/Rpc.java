// Stand-in for Play services's Rpc (not served here): only the members this project calls.
// The messaging RPC client; h is its request counter.
package com.google.android.gms.cloudmessaging;

import android.content.Context;

public class Rpc {
    public static int h;

    public final Context context;

    public Rpc(Context context) {
        this.context = context;
    }
}
