/*
 * Live list view over a source list that applies mapper to each element on the way out. get and
 * remove map the source element, size and isEmpty read the source directly, and removeRange clears
 * the matching subList of the source. Nothing is cached, so mapper runs on every access and
 * changes to the source show up at once.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class MappedList extends AbstractList implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0L;
    public final List source;
    public final ElementFunction mapper;

    public MappedList(List list, ElementFunction mapper) {
        // Rejects a null source list with NullPointerException.
        list.getClass();
        this.source = (List) list;
        this.mapper = mapper;
    }

    @Override
    public final Object get(int index) {
        Object element = this.source.get(index);
        return this.mapper.apply(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        // Iteration goes through a MappingListIterator wrapped around the source's own list
        // iterator at the same index.
        return new MappingListIterator(this, this.source.listIterator(index), 0);
    }

    @Override
    public final Object remove(int index) {
        // Removal changes the backing list, and the mapped form of the removed element is
        // returned.
        Object element = this.source.remove(index);
        return this.mapper.apply(element);
    }

    @Override
    public final void removeRange(int from, int to) {
        this.source.subList(from, to).clear();
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
