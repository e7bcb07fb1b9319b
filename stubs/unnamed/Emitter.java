// Stand-in for kotlinx.coroutines' FlowCollector as held by a collecting continuation (renamed into unnamed).
package unnamed;

public interface Emitter {
}
