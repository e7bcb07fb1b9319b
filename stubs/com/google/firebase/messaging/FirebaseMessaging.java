// Stand-in for Firebase Messaging's FirebaseMessaging (not served here): there is no messaging server here, so the
// registration token is made on the device: a random token made on the first request and kept in the default
// app's private preferences, handed out by getToken. Only the members this project calls.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import unnamed.FirebaseApp;

public final class FirebaseMessaging {
    private final SharedPreferences prefs;

    private FirebaseMessaging(FirebaseApp app) {
        prefs = app.context.getSharedPreferences("firebase_messaging", android.content.Context.MODE_PRIVATE);
    }

    /** The default app's messaging. */
    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance());
    }

    /** The install's token; the first request makes it. */
    public Task<String> getToken() {
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).commit();
        }
        return Tasks.forResult(token);
    }
}
