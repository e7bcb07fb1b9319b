/*
 * Receives Firebase Cloud Messaging tokens and messages. New tokens go straight to
 * RENRIRIO_Android_Main.onPushToken. For a message, the data map c is first filled from the bundle
 * if it is unset. Messages whose origin is "helpshift" then go to Helpshift's dispatcher. Other
 * messages with both a title and a body become a notification that opens RENRIRIO_Android_Main
 * with the full payload under gs60_push. A message matching neither case is ignored.
 */
package com.renririo.chinese.solitaire;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import unnamed.HelpshiftSdk;
import unnamed.DispatchRunnable;
import unnamed.HelpshiftLogger;

public class RENRIRIO_Android_GcmListenerService extends FirebaseMessagingService {

    public RENRIRIO_Android_GcmListenerService() {

        super();
    }

    @Override
    public final void onNewToken(@NonNull String token) {

        RENRIRIO_Android_Main.onPushToken(token);
    }

    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        Bundle extras = remoteMessage.b;

        // When c is unset, it is built from the bundle's string values. Keys starting with google.
        // or gcm. and the keys from, message_type and collapse_key are left out; for example
        // {title:"Hi", gcm.n.e:"1", from:"x"} keeps only title. The result is stored on the
        // message.
        if (null == remoteMessage.c) {

            ArrayMap<String, String> data = new ArrayMap<String, String>(0);
            for (String key : extras.keySet()) {

                Object value = extras.get(key);
                if (value instanceof String) {

                    String valueStr = (String) value;

                    boolean isReservedKey =
                        key.startsWith("google.") || key.startsWith("gcm.") ||
                        key.equals("from") || key.equals("message_type") || key.equals("collapse_key");

                    if (! isReservedKey) {

                        data.put(key, valueStr);
                    }
                }
            }

            remoteMessage.c = data;
        }

        ArrayMap<String, String> dataMap = remoteMessage.c;
        // origin, title and body are read from this copy, and any of them may be null.
        Map<String, Object> data = new HashMap<>(dataMap);

        String payloadOrigin = (String) data.get("origin");
        String title = ((String) data.get("title"));
        String body = ((String) data.get("body"));

        if (null != payloadOrigin && payloadOrigin.equals("helpshift")) {

            // A Helpshift payload is dropped when Helpshift is not installed or the data map is
            // empty.
            if (HelpshiftSdk.isInstalled() && !data.isEmpty()) {

                HelpshiftLogger.debug("Helpshift", "handlePush() is called.", null);

                HelpshiftSdk instance = HelpshiftSdk.instance;
                instance.dispatcher.dispatch(
                    new DispatchRunnable(1, instance, data));
            }
        }
        else if (null != body && null != title) {

            // The whole original bundle, reserved keys included, is forwarded under gs60_push.
            Intent  intent = new Intent();
            intent.putExtras(extras);

            final String KEY_GS60_PUSH = "gs60_push";

            Bundle payloadExtras;
           	payloadExtras = intent.getExtras();
            Context applicationContext = getApplicationContext();

           	Intent mainActivityIntent = new Intent(applicationContext, RENRIRIO_Android_Main.class);
            mainActivityIntent.setAction(Intent.ACTION_VIEW);
            mainActivityIntent.putExtra(KEY_GS60_PUSH, payloadExtras);

            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String channelId = "NotificationChannel_com.renririo.chinese.solitaire";

            NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, channelId);
            builder.C.icon = R.drawable.ic_notification;
            builder.e = NotificationCompat.Builder.b(title);
            builder.f = NotificationCompat.Builder.b(body);
            builder.f(16, true);

            // With request code 0 and FLAG_UPDATE_CURRENT, each new push replaces the extras in
            // the pending intent left by the previous push.
            int pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pendingIntent = PendingIntent.getActivity(
            	applicationContext, 0, mainActivityIntent, pendingIntentFlags);
            builder.g = pendingIntent;

            Notification notification = builder.a();
            try {

                Context appContext = RENRIRIO_Android_Application.instance.getApplicationContext();

                NotificationManagerCompat manager = new NotificationManagerCompat(appContext);
                manager.b(notification, 16987);
            }
            catch (SecurityException e) {
            }
        }
    }
}
