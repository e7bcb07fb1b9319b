// Stand-in for kotlin.coroutines.CoroutineContext.Key (renamed into unnamed): a marker for element keys.
package unnamed;

public interface ContextKey {
}
