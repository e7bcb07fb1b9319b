// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Drops a task the executor rejects; nothing is reported in this build.
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class RejectingHandler implements RejectedExecutionHandler {
    public final Object context;
    public final ReportSink sink;

    public RejectingHandler(Object context, ReportSink sink) {
        this.context = context;
        this.sink = sink;
    }

    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
    }
}
