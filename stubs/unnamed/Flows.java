// Stand-in for kotlinx.coroutines.flow's distinctUntilChanged wrapper (renamed into unnamed): wraps a flow object as
// a FlowSource whose collect is not available in this stand-in.
package unnamed;

public final class Flows {
    public static FlowSource wrap(final Object flow) {
        return new FlowSource() {
            public Object collect(Object collector, Continuation2 continuation) {
                throw new UnsupportedOperationException("flow collection is not available: " + flow);
            }
        };
    }
}
