/*
 * Iterates the chars from a first to a last char inclusive, returning each as a boxed Character.
 * When the first char is above the last, the range is empty from the start.
 */
package unnamed;

import java.util.Iterator;

public final class CharRangeIterator implements Iterator, KMutableListMarker {
    public final int last;
    public boolean hasNext;
    public int next;

    public CharRangeIterator(char c, char c2) {
        this.last = c2;
        boolean z = c <= c2;
        this.hasNext = z;
        this.next = !z ? (int) c2 : (int) c;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        int i = this.next;
        if(i == this.last){
            if(!this.hasNext){
                ExceptionThrower.fail();
                return null;
            }
            this.hasNext = false;
        } else {
            this.next = i + 1;
        }
        return (char) i ;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
