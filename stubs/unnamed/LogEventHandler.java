// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import java.util.Map;

/** Where a logger's logs go. priority is an android.util.Log priority. */
public interface LogEventHandler {

    void handleLog(int priority, String message, Throwable throwable, Map attributes);
}
