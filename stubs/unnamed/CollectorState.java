// Stand-in for kotlinx.coroutines.flow.FlowCollector (renamed into unnamed): emit.
package unnamed;

public interface CollectorState {
    Object emit(Object value, Continuation2 continuation);
}
