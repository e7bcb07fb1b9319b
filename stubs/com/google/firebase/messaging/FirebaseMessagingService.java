// Stand-in for Firebase Messaging's FirebaseMessagingService (not served here): a Service that takes message
// intents (action com.google.android.c2dm.intent.RECEIVE) and hands each to onMessageReceived as a RemoteMessage,
// on the main looper. Only the members this project calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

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

    /** Handles one intent: a received message goes to onMessageReceived. */
    public void b(Intent intent) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction()) && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
