// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Datadog: told when batch files are closed and deleted.
package unnamed;

import java.io.File;

public interface BatchMetricsListener {
    void onBatchClosed(File batch, BatchCloseInfo context);

    void onBatchDeleted(File batch, RemovalReason reason, int remainingCount);
}
