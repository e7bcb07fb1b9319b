/*
 * Map that also implements KMutableListMarker and adds a getValue accessor.
 */
package unnamed;

import java.util.Map;

public interface ObjectMap extends Map, KMutableListMarker {
    Object getValue();
}
