// Stand-in for a renamed kotlin iterable holder (not in the tree): a source and the strategy that iterates it.
package unnamed;

import java.util.Iterator;

public class IterableSource {
    public Strategy strategy;

    public interface Strategy {
        Iterator iteratorFor(IterableSource source, String name);
    }
}
