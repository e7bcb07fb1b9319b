// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// Kotlin's empty list object.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyImmutableList {
    public static final List INSTANCE = Collections.emptyList();
}
