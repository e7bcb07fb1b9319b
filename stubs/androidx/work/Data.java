// Stand-in for androidx.work's Data (not served here): a worker's input values. a holds the values; a(key)
// reads a String.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    public final Map<String, Object> a;

    Data(Map<String, Object> values) {
        this.a = new HashMap<>(values);
    }

    /** The String stored under key, or null. */
    public String a(String key) {
        Object v = a.get(key);
        return (v instanceof String) ? (String) v : null;
    }

    public static final class Builder {
        private final HashMap<String, Object> values = new HashMap<>();

        public Builder putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            values.put(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            values.put(key, value);
            return this;
        }

        public Data build() {
            return new Data(values);
        }
    }
}
