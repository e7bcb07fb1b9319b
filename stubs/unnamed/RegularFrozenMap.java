// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Guava's RegularImmutableMap: a read-only map.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RegularFrozenMap {
    public static final RegularFrozenMap EMPTY = new RegularFrozenMap(Collections.emptyMap());

    public final Map map;

    public RegularFrozenMap(Map map) {
        this.map = Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    public Object get(Object key) {
        return map.get(key);
    }
}
