// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A set being built (Kotlin's buildSet); BaseContext.build finishes it.
package unnamed;

import java.util.LinkedHashSet;

public class SetBuilder<E> extends LinkedHashSet<E> {
}
