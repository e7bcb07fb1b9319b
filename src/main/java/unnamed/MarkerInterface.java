/*
 * Declares no members of its own and only gives BaseInterface a distinct subtype.
 */
package unnamed;

public interface MarkerInterface extends BaseInterface {
}
