// Stand-in for kotlinx.coroutines' Deferred (renamed into unnamed): no members are called.
package unnamed;

public interface Deferred {
}
