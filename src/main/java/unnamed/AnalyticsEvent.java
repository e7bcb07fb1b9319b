package unnamed;

import android.util.Log;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One analytics event of the game (kind 17, built by EventLogBuffer.createSnapshot): a category,
 * string and number parameters and a copy of the user properties. send() numbers it, writes it to
 * logcat (tag "Analytics") and queues it in the analytics store (EventLogBuffer.logger), from which
 * flushLogs takes whole batches. R8 merged the Helpshift analytics facade into the same class: the
 * (owner, kind) constructor and track(), which keep Helpshift events on the device the same way.
 * instance.logger is an SDK logger slot that nothing fills here.
 */
public final class AnalyticsEvent {

    public static AnalyticsEvent instance = new AnalyticsEvent(null, 0);
    public static long lastSequenceNumber;

    public final int kind;
    public Object owner;
    public Object logger;
    public EventPayload payload;
    public long sequenceNumber;

    public AnalyticsEvent(int kind, boolean unused) {
        this.kind = kind;
    }

    public AnalyticsEvent(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** A string parameter; a later value for the same key replaces the earlier one. */
    public final AnalyticsEvent putString(String key, String value) {
        payload.params.put(key, value);
        return this;
    }

    /** A number parameter; note the value comes first. */
    public final AnalyticsEvent putLong(long value, String key) {
        payload.extras.put(key, Long.valueOf(value));
        return this;
    }

    /**
     * Numbers the event, writes it to logcat and queues it for the log upload. Without the game's
     * analytics store it is only written to logcat.
     */
    public final void send() {
        synchronized (AnalyticsEvent.class) {
            this.sequenceNumber = ++lastSequenceNumber;
        }
        payload.timestamp = System.currentTimeMillis();
        Log.i("Analytics", "#" + sequenceNumber + " " + payload.category + " " + payload.params + " " + payload.extras);
        EventLogBuffer analytics = RENRIRIO_Android_Main.game == null ? null : RENRIRIO_Android_Main.game.analytics;
        EventTracker2 store = analytics == null ? null : analytics.getLogger();
        if (store != null) {
            synchronized (store.owner) {
                EventBatch batch = store.getOrCreateBatch();
                synchronized (batch.lock) {
                    batch.events.add(this);
                }
            }
        }
    }

    /** Helpshift analytics: the event and its properties go to logcat (tag "Helpshift"). */
    public final void track(String name, HashMap properties) {
        StringBuilder sb = new StringBuilder(name);
        Iterator it = properties.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();
            sb.append(' ').append(e.getKey()).append('=').append(e.getValue());
        }
        Log.i("Helpshift", "analytics: " + sb);
    }
}
