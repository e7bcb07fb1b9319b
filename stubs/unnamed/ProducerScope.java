// Stand-in for kotlinx.coroutines' ProducerScope (renamed into unnamed): no members are called.
package unnamed;

public interface ProducerScope {
}
