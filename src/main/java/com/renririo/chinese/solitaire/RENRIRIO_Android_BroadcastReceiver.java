/*
 * Handles alarm broadcasts that carry a ready-made notification, posting it only when there is no
 * game or the game's dirty6 flag is set. Only intents whose RENRIRIO_Intent_Type extra is
 * NotificationAlarm and that carry a category are acted on; the notification and category go to
 * manager.b. Any exception, including the one from a missing type extra, is caught and logged
 * through MathUtil4.
 */
package com.renririo.chinese.solitaire;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import unnamed.GameState;
import unnamed.MathUtil4;

public class RENRIRIO_Android_BroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        try {

            String kind = intent.getStringExtra("RENRIRIO_Intent_Type");
            if (kind.equals("NotificationAlarm")) {

                GameState g = RENRIRIO_Android_Main.game;
                if ((null == g) || g.dirty6) {

                    // A missing category extra reads back as this sentinel, and such alarms are
                    // dropped without posting.
                    final int NOTIFICATION_CATEGORY_UNDEFINED = -999;

                    Notification notification = intent.getParcelableExtra("RENRIRIO_Notification");
                    int category = intent.getIntExtra("RENRIRIO_Notification_Category", NOTIFICATION_CATEGORY_UNDEFINED);

                    if (category != NOTIFICATION_CATEGORY_UNDEFINED) {

                        try {

                            // Uses the context of the Application instance, so startup must have
                            // set instance.
                            Context appContext = RENRIRIO_Android_Application.instance.getApplicationContext();

                            NotificationManagerCompat manager = new NotificationManagerCompat(appContext);
                            manager.b(notification, category);
                        }
                        catch (SecurityException e) {
                        }
                    }
                }
            }
        }
        catch (Exception e) {

            MathUtil4.logException(e, new StringBuilder("[BroadcastReceiver] Exception in onReceive: "));
        }
    }
}
