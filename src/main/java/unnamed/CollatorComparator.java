package unnamed;

import java.util.Comparator;

/**
 * Orders the Facebook SDK's error reports by timestamp, newest first: MultiCallbackHandler sends
 * only the first 1000 of the sorted list, so the most recent ones go. kind is R8's merged-class
 * selector; 17 is the only kind created.
 */
public class CollatorComparator implements Comparator {
    public final int kind;

    public CollatorComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((ErrorReport) second).timestamp.compareTo(((ErrorReport) first).timestamp);
    }
}
