// Stand-in for kotlin.sequences.Sequence (renamed into unnamed): an iterable source of elements.
package unnamed;

import java.util.Iterator;

public interface ElementSequence extends TreeNode {
    Iterator iterator();
}
