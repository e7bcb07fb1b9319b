/*
 * Declares an empty abstract subclass of BaseContext that adds no members.
 */
package unnamed;

public abstract class AbstractLoader extends BaseContext {
}
