// Stand-in for kotlin's SubSequence (renamed into unnamed): the elements of source from start (inclusive) to end
// (exclusive).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SlicedSequence implements ElementSequence {
    public final ElementSequence source;
    public final int start;
    public final int end;

    public SlicedSequence(ElementSequence source, int start, int end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }

    public Iterator iterator() {
        ArrayList items = new ArrayList();
        Iterator it = source.iterator();
        for (int i = 0; i < end && it.hasNext(); i++) {
            Object item = it.next();
            if (i >= start) items.add(item);
        }
        return items.iterator();
    }
}
