/*
 * Immutable pair of a flag and a count. DEFAULT holds false and 0 and can be shared, since neither
 * field can change.
 */
package unnamed;

public final class BooleanIntPair {
  public static final BooleanIntPair DEFAULT = new BooleanIntPair(false, 0);
  public final boolean enabled;
  public final int count;

  public BooleanIntPair(boolean enabled, int count) {
    this.enabled = enabled;
    this.count = count;
  }
}
