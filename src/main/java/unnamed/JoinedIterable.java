/*
 * Iterable view whose iterators come from the source's strategy, keyed by this view's name.
 */
package unnamed;

import java.util.Iterator;

public final class JoinedIterable implements Iterable {
    public final String name;
    public final IterableSource source;

    public JoinedIterable(IterableSource iterableSource, String name) {
        this.name = name;
        this.source = iterableSource;
    }

    @Override
    public final Iterator iterator() {
        // Each call asks the strategy again, so every loop and every toString gets a fresh
        // iterator.
        return this.source.strategy.iteratorFor(this.source, this.name);
    }

    public final String toString() {
        ListJoiner listJoiner = new ListJoiner(", ");
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        // Elements are joined by ", " inside brackets, for example [a, b].
        listJoiner.appendTo(sb, iterator());
        sb.append(']');
        return sb.toString();
    }
}
