// Stand-in for Guava's TransformedListIterator (renamed into unnamed): maps each element read from the source.
package unnamed;

import java.util.ListIterator;

public final class MappingListIterator implements ListIterator {
    public final MappedList list;
    public final ListIterator source;
    public final int kind;

    public MappingListIterator(MappedList list, ListIterator source, int kind) {
        this.list = list;
        this.source = source;
        this.kind = kind;
    }

    public boolean hasNext() { return source.hasNext(); }

    public Object next() { return list.mapper.apply(source.next()); }

    public boolean hasPrevious() { return source.hasPrevious(); }

    public Object previous() { return list.mapper.apply(source.previous()); }

    public int nextIndex() { return source.nextIndex(); }

    public int previousIndex() { return source.previousIndex(); }

    public void remove() { source.remove(); }

    public void set(Object o) { throw new UnsupportedOperationException(); }

    public void add(Object o) { throw new UnsupportedOperationException(); }
}
