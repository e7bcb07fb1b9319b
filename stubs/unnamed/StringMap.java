// Stand-in for Ktor's CaseInsensitiveMap (renamed into unnamed): keys compare without regard to case.
package unnamed;

import java.util.TreeMap;

public final class StringMap extends TreeMap {
    public StringMap() {
        super(String.CASE_INSENSITIVE_ORDER);
    }
}
