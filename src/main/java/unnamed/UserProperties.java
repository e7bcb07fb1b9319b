package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A keyed store of property values, guarded by lock. Kind 21 is the game's analytics user
 * properties (EventLogBuffer.pendingEvents; each event carries a copy). R8 merged other small
 * holders into the class: a to-string value holder (kind 27: value and next), and Helpshift's
 * device, domain and key-value stores (target is the backing object, value a label or path,
 * platformId the platform id); those read and write the same values map.
 */
public final class UserProperties {

    public final int kind;
    public final Object lock = new Object();
    public final HashMap<String, PropertyValue> values = new HashMap<>();
    public Object target;
    public Object value;
    public Object next;
    public Object storage;
    public Object platformId;

    public UserProperties(int kind) {
        this.kind = kind;
    }

    public UserProperties(int kind, boolean unused) {
        this.kind = kind;
    }

    public UserProperties(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /** A store that starts with a copy of other's values. */
    public UserProperties(UserProperties other) {
        this.kind = other.kind;
        this.target = other.target;
        this.platformId = other.platformId;
        synchronized (other.lock) {
            this.values.putAll(other.values);
        }
    }

    public final void put(String key, PropertyValue v) {
        synchronized (lock) {
            values.put(key, v);
        }
    }

    /** Never null: a missing property reads as an empty value (0, false, null). */
    public final PropertyValue getValue(String key) {
        PropertyValue v;
        synchronized (lock) {
            v = values.get(key);
        }
        return v != null ? v : new PropertyValue(null);
    }

    public final String getString(String key) {
        return getValue(key).asString();
    }

    public final void putString(String key, String v) {
        put(key, new PropertyValue(v));
    }

    public final void setString(String key, String v) {
        put(key, new PropertyValue(v));
    }

    public final void putInt(String key, int v) {
        put(key, new PropertyValue(Long.valueOf(v)));
    }

    public final String getDomainPrefix() {
        return getString("domain");
    }

    public final String getDomainSuffix() {
        return getString("host");
    }

    public final String getDeviceId() {
        return getString("device_id");
    }

    public final String getAppName() {
        return getString("app_name");
    }

    public final String getAppVersion() {
        return getString("app_version");
    }

    public final String getCurrentPushToken() {
        return getString("current_push_token");
    }

    public final boolean isInitialized() {
        return getString("device_id") != null;
    }

    /** Events kept for a later upload, as a JSON array (empty when none or unreadable). */
    public final JSONArray getPendingEvents() {
        String text = getString("unsent_analytics_events");
        if (text != null) {
            try {
                return new JSONArray(text);
            } catch (JSONException e) {
                // unreadable text counts as no events
            }
        }
        return new JSONArray();
    }

    public final void setPendingEvents(JSONArray events) {
        putString("unsent_analytics_events", events.toString());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        synchronized (lock) {
            Iterator it = values.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry e = (Map.Entry) it.next();
                sb.append(e.getKey()).append('=').append(((PropertyValue) e.getValue()).asString());
                if (it.hasNext()) {
                    sb.append(", ");
                }
            }
        }
        return sb.append('}').toString();
    }
}
