// Stand-in for kotlin's setOf(vararg) (renamed into unnamed): an insertion-ordered set of the elements.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionUtil {
    public static Set toSet(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }
}
