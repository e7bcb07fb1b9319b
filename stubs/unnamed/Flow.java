// Stand-in for kotlinx.coroutines.flow.Flow (renamed into unnamed): collect, and the resumable body one fragment
// re-enters.
package unnamed;

import java.io.IOException;

public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);

    Object execute(Object collector, ContinuationImpl continuation) throws IOException;
}
