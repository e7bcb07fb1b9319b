/*
 * TreeNode that hands out child nodes by index, with a separate fallback lookup.
 */
package unnamed;

public interface IndexedChildFactory extends TreeNode {
    TreeNode getChild(int index);

    TreeNode getFallbackChild(int index);
}
