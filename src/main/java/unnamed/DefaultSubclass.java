/*
 * Final subclass of BaseEmptyClass that adds no members.
 */
package unnamed;

public final class DefaultSubclass extends BaseEmptyClass {}
