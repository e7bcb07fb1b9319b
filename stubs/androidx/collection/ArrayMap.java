// Stand-in for androidx.collection's ArrayMap (not served here): an insertion-ordered map.
package androidx.collection;

import java.util.LinkedHashMap;

public class ArrayMap<K, V> extends LinkedHashMap<K, V> {
    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(Math.max(capacity, 1));
    }
}
