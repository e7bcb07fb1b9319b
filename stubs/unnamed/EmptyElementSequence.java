// Stand-in for kotlin's EmptySequence (renamed into unnamed): yields nothing.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyElementSequence implements ElementSequence {
    public static final EmptyElementSequence instance = new EmptyElementSequence();

    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
