/*
 * Read-only multi-map of headers built from a map; toString prefixes its entries with "Headers ".
 */
package unnamed;

import java.util.Map;

/**
 * Headers backed by a map.
 */
public final class HeadersWrapper extends ReadOnlyMultiMap implements HeadersInterface {
    public HeadersWrapper(Map map) {
        super(map);
    }

    @Override
    public final String toString() {
        return "Headers " + this.entries();
    }
}
