// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Guava's ImmutableMap.Builder: entries in order; build(true) keeps the last value of a repeated key.
package unnamed;

import java.util.LinkedHashMap;

public final class FrozenMapBuilder {
    public final LinkedHashMap entries = new LinkedHashMap();

    public FrozenMapBuilder put(Object key, Object value) {
        entries.put(key, value);
        return this;
    }

    public RegularFrozenMap build(boolean lastWins) {
        return new RegularFrozenMap(entries);
    }
}
