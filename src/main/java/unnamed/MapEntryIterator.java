/*
 * Iterates an EntryMap's entries. It first returns every entry of the entries Map, then walks
 * entryList from its last element down to its first. index starts at the list size and counts down
 * as list items are returned. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public final EntryMap map;
    public Iterator entryIterator;
    public int index;

    public MapEntryIterator(EntryMap entryMap) {
        this.map = entryMap;
        this.index = entryMap.entryList.size();
    }

    /**
     * Created on first use, so the entries map is only read once iteration begins.
     */
    public final Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = map.entries.entrySet().iterator();
        }
        return this.entryIterator;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        int i = this.index;
        // True while list items remain or the map iterator has more. With a list of 3, index
        // values 3, 2 and 1 report items and 0 ends the iteration.
        return (i > 0 && i <= map.entryList.size()) || getEntryIterator().hasNext();
    }

    @Override // java.util.Iterator
    public Object next() {
        // Map entries always come first. The list is read only after the map iterator is
        // exhausted.
        if (getEntryIterator().hasNext()) {
            return (Map.Entry) getEntryIterator().next();
        }
        List entryList = map.entryList;
        int i = this.index - 1;
        this.index = i;
        return (Map.Entry) entryList.get(i);
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
