// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Datadog's internal logger (renamed into unnamed): messages of the SDK itself, by level (1
 * verbose .. 5 error) and by audience (ReportCategory). The message is built only when it is
 * logged. EventTracker2 (logger layout) is the implementation; it writes to logcat.
 */
public interface ExecutorContext {

    void logInternal(int priority, ReportCategory category, Action2 messageBlock, Throwable throwable,
            boolean logOnlyOnce, Map attributes);

    void logAll(int priority, List<ReportCategory> categories, Action2 messageBlock, Throwable throwable,
            boolean logOnlyOnce, Map<String, Object> attributes);
}
