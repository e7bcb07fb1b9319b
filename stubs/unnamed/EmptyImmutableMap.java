// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// Kotlin's empty map object.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyImmutableMap {
    public static final Map INSTANCE = Collections.emptyMap();
}
