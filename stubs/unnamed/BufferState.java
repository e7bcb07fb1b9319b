// Stand-in for a renamed suspended local (not in the tree): no members.
package unnamed;

public class BufferState {
}
