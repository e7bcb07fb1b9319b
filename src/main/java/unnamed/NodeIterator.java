/*
 * Walks a circular NodeList from the node after the header back round to the header, and fails
 * fast when the list's modCount changes behind it. Depending on kind, next yields a node's value
 * or the node itself. Remove deletes the last returned node and resyncs the expected count.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator implements Iterator {
    public final int kind;
    public Node lastReturned;
    public final NodeList list;
    public Node nextNode;
    public int expectedModCount;

    public NodeIterator(NodeList nodeList, int i) {
        this.kind = i;
        this.list = nodeList;
        // Iteration starts after the header and ends on reaching it again, as hasNext shows.
        this.nextNode = nodeList.header.next;
        this.lastReturned = null;
        this.expectedModCount = nodeList.modCount;
    }

    public final Object nextValue() {
        return nextEntry();
    }

    public final Node nextEntry() {
        Node node = this.nextNode;
        NodeList nodeList = this.list;
        // Reaching the header ends the walk and goes to the no-such-element helper. A list change
        // since the last sync goes to the concurrent-modification helper instead.
        if (node == nodeList.header) {
            ExceptionThrower.throwNoSuchElement();
            return null;
        } else if (nodeList.modCount != this.expectedModCount) {
            ModificationUtils.throwConcurrentModification();
            return null;
        } else {
            this.nextNode = node.next;
            this.lastReturned = node;
            return node;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.nextNode != this.list.header;
    }

    @Override
    public Object next() {
        switch (this.kind) {
            case 1:
                // Kind 1 returns the stored value; any other kind returns the node itself.
                return nextEntry().value;
            default:
                return nextValue();
        }
    }

    @Override
    public final void remove() {
        Node node = this.lastReturned;
        if (node != null) {
            NodeList nodeList = this.list;
            // Resyncing expectedModCount after this iterator's own removal keeps the next call
            // from tripping the modification check. Clearing lastReturned sends a second remove
            // without an intervening next to the illegal-state report.
            nodeList.removeNode(node, true);
            this.lastReturned = null;
            this.expectedModCount = nodeList.modCount;
            return;
        }
        ErrorReporter.reportIllegalState();
    }
}
