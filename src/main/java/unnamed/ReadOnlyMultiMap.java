/*
 * Holds its own copy of a map from strings to string lists and serves it through PropertyStore:
 * first-value lookup, a read-only entry view and one callback per key. Equality and hash depend on
 * the entries and on isActive, which is always true here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ReadOnlyMultiMap implements PropertyStore {
    public final Map<String, List<String>> values;

    /**
     * Each list is copied into a new ArrayList, so later changes to the caller's map or lists do
     * not show here; a null list throws NullPointerException.
     */
    public ReadOnlyMultiMap(Map<String, List<String>> map) {
        Map<String, List<String>> copy = new StringMap();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            List<String> value = entry.getValue();
            int size = value.size();
            ArrayList arrayList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                arrayList.add(value.get(i));
            }
            copy.put(key, arrayList);
        }
        this.values = copy;
    }

    @Override
    public final void register(FoldOperation consumer) {
        for (Map.Entry<String, List<String>> entry : this.values.entrySet()) {
            consumer.invoke(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final Set<Map.Entry<String, List<String>>> entries() {
        Set<Map.Entry<String, List<String>>> set = this.values.entrySet();
        Set<Map.Entry<String, List<String>>> unmodifiableSet = Collections.unmodifiableSet(set);
        return unmodifiableSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any PropertyStore whose isActive is true and whose entries are equal counts as equal,
        // whatever its class.
        return (obj instanceof PropertyStore) && true == ((PropertyStore) obj).isActive() && entries().equals(((PropertyStore) obj).entries());
    }

    @Override
    public final String get(String key) {
        // A missing key gives null; otherwise the result is the first value, via
        // CollectionUtils.firstOrNull.
        List<String> arrayList = this.values.get(key);
        if (arrayList != null) {
            return (String) CollectionUtils.firstOrNull(arrayList);
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so the constant term is 1231*961 = 1182991.
        return entries().hashCode() + (Boolean.hashCode(true) * 961);
    }

    @Override
    public final boolean isEmpty() {
        return this.values.isEmpty();
    }
}
