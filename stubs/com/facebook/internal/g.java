// Stand-in for the Facebook SDK's tracker receiver, obfuscated as com.facebook.internal.g (not served here): runs
// its action when a broadcast it was registered for arrives.
package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class g extends BroadcastReceiver {
    public final Runnable action;

    public g(Runnable action) {
        this.action = action;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        action.run();
    }
}
