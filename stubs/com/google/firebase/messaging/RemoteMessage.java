// Stand-in for Firebase Messaging's RemoteMessage (not served here): a received message; b holds its extras and c
// its data map once built (the caller builds it from b).
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.ArrayMap;

public final class RemoteMessage {
    public final Bundle b;
    public ArrayMap<String, String> c;

    public RemoteMessage(Bundle extras) {
        this.b = extras;
    }
}
