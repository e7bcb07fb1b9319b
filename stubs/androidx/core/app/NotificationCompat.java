// Stand-in for androidx.core's NotificationCompat (not served here): only the members this project calls, under
// the short names the callers use. The Builder builds a real android.app.Notification through Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    /** A notification style; applied to the framework builder on build. */
    public abstract static class Style {
        abstract void apply(Notification.Builder builder);
    }

    /** Big-text style; a is the big text. */
    public static class BigTextStyle extends Style {
        public CharSequence a;

        @Override
        void apply(Notification.Builder builder) {
            builder.setStyle(new Notification.BigTextStyle().bigText(a));
        }
    }

    public static class Builder {
        public final Context context;
        public final String channelId;
        /** Holds icon and when, copied onto the built notification. */
        public Notification C = new Notification();
        /** Content title. */
        public CharSequence e;
        /** Content text. */
        public CharSequence f;
        /** Content intent. */
        public PendingIntent g;
        /** Whether the when time is shown (on unless cleared). */
        public boolean s = true;
        /** Priority (Notification.PRIORITY_*), for devices without notification channels. */
        public int x;
        /** Group alert behavior (0 all, 1 summary, 2 children). */
        public int A;
        Style style;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            C.when = System.currentTimeMillis();
        }

        /** Caps a text at 5120 characters, as notifications show no more. */
        public static CharSequence b(CharSequence text) {
            if (text != null && text.length() > 5120) {
                return text.subSequence(0, 5120);
            }
            return text;
        }

        /** Sets or clears a Notification.FLAG_* bit. */
        public void f(int flag, boolean on) {
            if (on) {
                C.flags |= flag;
            } else {
                C.flags &= ~flag;
            }
        }

        /** Sets the defaults (Notification.DEFAULT_*); DEFAULT_LIGHTS also shows the lights. */
        public void e(int defaults) {
            C.defaults = defaults;
            if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
                C.flags |= Notification.FLAG_SHOW_LIGHTS;
            }
        }

        /** Sets the style. */
        public void i(Style style) {
            this.style = style;
        }

        /** Builds the notification. */
        public Notification a() {
            Notification.Builder b = new Notification.Builder(context, channelId)
                    .setSmallIcon(C.icon)
                    .setWhen(C.when)
                    .setShowWhen(s)
                    .setContentTitle(e)
                    .setContentText(f)
                    .setContentIntent(g)
                    .setPriority(x)
                    .setDefaults(C.defaults);
            if (style != null) {
                style.apply(b);
            }
            Notification n = b.build();
            n.flags |= C.flags;
            return n;
        }
    }
}
