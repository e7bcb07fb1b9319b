// Stand-in for kotlinx.coroutines' CoroutineScope (renamed into unnamed): no members are called.
package unnamed;

public interface CoroutineScope {
}
