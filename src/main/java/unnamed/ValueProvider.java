/*
 * Supplies an object through getValue; what it returns depends on the implementation.
 */
package unnamed;

public interface ValueProvider {
    Object getValue();
}
