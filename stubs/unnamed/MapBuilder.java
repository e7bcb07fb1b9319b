// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Kotlin's mapOf: a map of the given pairs, in order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder {
    public static Map mapOf(AttributePair[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (AttributePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
