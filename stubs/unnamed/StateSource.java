// Stand-in for kotlinx.coroutines' StateFlow of subscription counts (renamed into unnamed): no members are called.
package unnamed;

public interface StateSource {
}
