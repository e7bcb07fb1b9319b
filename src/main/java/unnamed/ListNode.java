package unnamed;

/** A singly linked key-value entry; kind tells which R8-merged use made it. */
public final class ListNode {
    public final int kind;
    public Object key;
    public Object value;
    public Object next;

    public ListNode(int kind) {
        this.kind = kind;
    }
}
