/*
 * Abstract base for nodes with a type fixed at construction, a mutable count, limit and value, and
 * a parent link. A new node starts with count 0, value 0, limit 1000 and no parent. Subclasses
 * implement apply.
 */
package unnamed;

public abstract class ConstraintNode {
  public final int type;
  public int count;
  public int limit;
  public int value;
  public ConstraintNode parent;

  public ConstraintNode(int type) {
    this.type = type;
    this.parent = null;
    this.value = 0;
    this.limit = 1000;
    this.count = 0;
  }

  public abstract int apply(
      PileLayout layout, boolean allCompleted, int y, int x, int options, int success);
}
