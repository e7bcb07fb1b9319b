/*
 * Marks a raw List type that also carries the KMutableListMarker interface.
 */
package unnamed;

import java.util.List;

public interface MutableObjectList extends List, KMutableListMarker {
}
