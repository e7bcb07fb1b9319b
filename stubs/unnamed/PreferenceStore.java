// Stand-in for two SDK preference stores that R8 merged under one name (renamed into unnamed, not served): Play
// services measurement's session preferences (typed values read and written by name) and Helpshift's key-value store
// (getString/putString/remove). Values live in the given SharedPreferences, or in memory when there is none.
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    /** The measurement context that owns the store (set by its owner). */
    public Object b;

    public final Value sessionTimeout;
    public final Value resetTime;
    public final Value cachedValue;
    public final Value firstCount;
    public final Value secondCount;
    public final Value storedData;
    public final Value storedTime;
    public final Value storedExtra;
    public final Value lastActiveTime;
    public final Value newSessionPending;
    public final Value sessionId;
    public final Value firstForegroundReason;
    public final Value inactive;
    /** Whether the app went to the background (set by TaskRunner's measurement step). */
    public final Value backgroundedPref;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
        this.preferences = prefs;
        // Firebase Analytics documents 30 minutes as the default session timeout.
        this.sessionTimeout = new Value(this, "session_timeout", Long.valueOf(1800000L));
        this.resetTime = new Value(this, "reset_time", Long.valueOf(0L));
        this.cachedValue = new Value(this, "cached_value", null);
        this.firstCount = new Value(this, "first_count", Long.valueOf(0L));
        this.secondCount = new Value(this, "second_count", Long.valueOf(0L));
        this.storedData = new Value(this, "stored_data", null);
        this.storedTime = new Value(this, "stored_time", Long.valueOf(0L));
        this.storedExtra = new Value(this, "stored_extra", null);
        this.lastActiveTime = new Value(this, "last_active_time", Long.valueOf(0L));
        this.newSessionPending = new Value(this, "new_session_pending", Boolean.FALSE);
        this.sessionId = new Value(this, "session_id", Long.valueOf(0L));
        this.firstForegroundReason = new Value(this, "first_foreground_reason", null);
        this.inactive = new Value(this, "inactive", Boolean.FALSE);
        this.backgroundedPref = new Value(this, "backgrounded", Boolean.FALSE);
    }

    /** A session is due once more than the session timeout has passed since the last activity. */
    public boolean shouldStartNewSession(long now) {
        return now - this.lastActiveTime.getLong() > this.sessionTimeout.getLong();
    }

    public void applyInactiveState(boolean inactive) {
        this.inactive.set(inactive);
    }

    public String getString(String key) {
        return (String) read(key, null);
    }

    public void putString(String key, String value) {
        write(key, value);
    }

    public void remove(String key) {
        write(key, null);
    }

    final java.util.HashMap<String, Object> memory = new java.util.HashMap<>();

    Object read(String key, Object fallback) {
        if (this.prefs == null) {
            return this.memory.containsKey(key) ? this.memory.get(key) : fallback;
        }
        Object value = this.prefs.getAll().get(key);
        return value != null ? value : fallback;
    }

    void write(String key, Object value) {
        if (this.prefs == null) {
            this.memory.put(key, value);
            return;
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** One named value of the store with its default. */
    public static final class Value {
        final PreferenceStore store;
        final String key;
        final Object fallback;

        Value(PreferenceStore store, String key, Object fallback) {
            this.store = store;
            this.key = key;
            this.fallback = fallback;
        }

        /** The value; a Boolean for flags, a String for text, a Long for numbers. */
        public Object value() {
            return this.store.read(this.key, this.fallback);
        }

        public long getLong() {
            return ((Long) value()).longValue();
        }

        public <T> T get() {
            return (T) value();
        }

        public void set(long value) {
            this.store.write(this.key, Long.valueOf(value));
        }

        public void set(boolean value) {
            this.store.write(this.key, Boolean.valueOf(value));
        }

        public void set(String value) {
            this.store.write(this.key, value);
        }
    }
}
