/*
 * Builds and posts a scheduled reminder from WorkManager input data, only when there is no game or
 * the game's dirty6 flag is set. The work needs a body string, an Integer category and a Long
 * scheduled time; any input that is missing or of another type ends in failure without posting.
 * The notification has a fixed title, a BigTextStyle holding the body, and a tap that opens
 * RENRIRIO_Android_Main.
 */
package com.renririo.chinese.solitaire;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.GameState;

public class RENRIRIO_Android_NotificationWorker extends Worker {

    public RENRIRIO_Android_NotificationWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {

        super(appContext, params);
    }

    @NonNull
    @Override
    public final Result doWork() {

        try {

            String body = getInputData().a("RENRIRIO_Notification_Body");

            int NOTIFICATION_CATEGORY_UNDEFINED = -999;
            Data inputData = getInputData();
            Object categoryValue = inputData.a.get("RENRIRIO_Notification_Category");
            // The instanceof check turns an absent or differently typed value into the sentinel.
            // For example, a category stored as a long rather than an int fails the check, and the
            // work fails.
            int category = (categoryValue instanceof Integer) ? (Integer) categoryValue : NOTIFICATION_CATEGORY_UNDEFINED;

            Data timeData = getInputData();
            Object scheduledTimeValue = timeData.a.get("RENRIRIO_Notification_ScheduledTime");
            // -1 stands for no time, so a time stored as an int rather than a long also counts as
            // missing.
            long scheduledTime = (scheduledTimeValue instanceof Long) ? (Long) scheduledTimeValue : -1L;

            if ((null != body) && (category != NOTIFICATION_CATEGORY_UNDEFINED) && (scheduledTime != -1)) {

                GameState g = RENRIRIO_Android_Main.game;

                // When the game exists and dirty6 is false, the work still reports success, though
                // nothing is posted.
                if ((null == g) || g.dirty6) {

                    Context appContext = getApplicationContext();

                    String title = "Chinese 2";
                    String channelId = "NotificationChannel_com.renririo.chinese.solitaire";

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, channelId);
                    builder.e = NotificationCompat.Builder.b(title);
                    builder.f = NotificationCompat.Builder.b(body);

                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.a = NotificationCompat.Builder.b(body);
                    builder.i(bigTextStyle);

                    builder.C.icon = R.drawable.ic_notification;
                    builder.C.when = scheduledTime;
                    builder.x = 1;
                    builder.e(-1);
                    builder.s = true;

                    Intent  intent = new Intent(appContext, RENRIRIO_Android_Main.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    int pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                    PendingIntent pendingIntent = PendingIntent.getActivity(
                        appContext, 0, intent, pendingIntentFlags);
                    builder.g = pendingIntent;

                    Notification notification = builder.a();

                    try {

                        NotificationManagerCompat manager = new NotificationManagerCompat(appContext);
                        manager.b(notification, category);
                    }
                    catch (SecurityException e) {

                        // A refused post is logged and reported as failure. The receiver and push
                        // service catch the same exception without logging it.
                        String msg = "NotificationWorker: permission to post notifications is not granted: " + e.getMessage();
                        RENRIRIO_Android_Application.logError(msg);

                        return new Result.Failure();
                    }
                }

                return Result.a();
            }
            else {

                return new Result.Failure();
            }
        } catch (Exception e) {

            // Any other exception is logged by its message only, without a stack trace, and fails
            // the work.
            RENRIRIO_Android_Application.logError("[NotificationWorker] Exception in doWork: " + e.getMessage());
            return new Result.Failure();
        }
    }
}
