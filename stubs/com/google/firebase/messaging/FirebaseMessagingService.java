// Stand-in for Firebase Messaging's FirebaseMessagingService (not served here): a Service that takes message
// intents (action com.google.android.c2dm.intent.RECEIVE) and hands each to onMessageReceived as a RemoteMessage,
// and new-token intents (action com.google.firebase.messaging.NEW_TOKEN, the token under "token") to onNewToken,
// on the main looper. Only the members this project calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int lastStartId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        lastStartId = startId;
        handler.post(new Runnable() {
            public void run() {
                try {
                    b(intent);
                } finally {
                    a(intent);
                }
            }
        });
        return START_REDELIVER_INTENT;
    }

    /** Ends the handling of intent: the service stops once its last start is handled. */
    public void a(Intent intent) {
        stopSelf(lastStartId);
    }

    /** Handles one intent: a received message goes to onMessageReceived, a new token to onNewToken. */
    public void b(Intent intent) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction()) && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        } else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        }
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
