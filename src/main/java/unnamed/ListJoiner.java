package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Joins elements into text with a separator; also the first and single element of a collection. */
public final class ListJoiner {
    public final String separator;

    public ListJoiner(String separator) {
        this.separator = separator;
    }

    /** Appends the elements separated by separator and returns the builder. */
    public StringBuilder appendTo(StringBuilder builder, Iterator iterator) {
        if (iterator.hasNext()) {
            builder.append(iterator.next());
            while (iterator.hasNext()) {
                builder.append(this.separator);
                builder.append(iterator.next());
            }
        }
        return builder;
    }

    /**
     * prefix, the elements separated by separator, postfix. mask marks the arguments left at their
     * defaults: 1 separator (", "), 2 prefix (""), 4 postfix (""), 32 transform (none). A transform
     * that is a Callback1 maps each element to its text.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) {
                builder.append(separator);
            }
            builder.append(transform instanceof Callback1 ? ((Callback1) transform).invoke(item) : item);
        }
        builder.append(postfix);
        return builder.toString();
    }

    /** The first element; an empty collection throws. */
    public static Object first(Iterable items) {
        Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    /** The only element; an empty list or one of more elements throws. */
    public static Object single(List list) {
        if (list.size() != 1) {
            throw list.isEmpty() ? new NoSuchElementException("List is empty.") : new IllegalArgumentException("List has more than one element.");
        }
        return list.get(0);
    }
}
