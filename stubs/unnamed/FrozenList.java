// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Guava's ImmutableList, as the media period queue uses it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FrozenList extends IndexedList {
    public static final FrozenListIterator EMPTY_ITERATOR = new FrozenListIterator();

    public final List items;

    public FrozenList(List items) {
        this.items = new ArrayList(items);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }
}
