// Stand-in for kotlinx.coroutines' select clause (renamed into unnamed): no members are called.
package unnamed;

public interface StreamWaiter {
}
