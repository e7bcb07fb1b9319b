// Stand-in for kotlin.coroutines.Continuation (renamed into unnamed): no members are called.
package unnamed;

public interface Continuation {
}
