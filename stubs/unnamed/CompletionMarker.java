// Stand-in for a renamed marker argument (not in the tree): no members.
package unnamed;

public final class CompletionMarker {
}
