// Stand-in for kotlin's Sequence as the fragments' child factory sees it (renamed into unnamed): no members.
package unnamed;

public interface TreeNode {
}
