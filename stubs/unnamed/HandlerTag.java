// Stand-in for a renamed lambda marker argument (not in the tree): no members.
package unnamed;

public final class HandlerTag {
}
