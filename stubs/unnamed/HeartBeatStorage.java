// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase: the days a heartbeat was sent, kept in SharedPreferences.
package unnamed;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;

public final class HeartBeatStorage {
    public static final String GLOBAL_KEY = "fire-global";

    public final SharedPreferences prefs;
    public final Executor executor;

    public HeartBeatStorage(SharedPreferences prefs, Executor executor) {
        this.prefs = prefs;
        this.executor = executor;
    }

    /** True once a day per key: when the stored date differs from today's. */
    public boolean shouldSend(String key, long now) {
        return !formatDate(now).equals(prefs.getString(key, ""));
    }

    public static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public void store(String key, String date) {
        prefs.edit().putString(key, date).apply();
    }
}
