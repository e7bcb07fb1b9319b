// Stand-in for a kotlinx.coroutines receive continuation (renamed into unnamed): no members are called.
package unnamed;

public interface ReceiveContinuation {
}
