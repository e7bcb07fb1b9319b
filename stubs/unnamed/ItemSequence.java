// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A lazily produced sequence of items; nothing produces items here, so it is empty.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public class ItemSequence {
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
