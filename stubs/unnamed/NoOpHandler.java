// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import java.util.Map;

/**
 * Does nothing (R8 merged several of the SDK's no-op objects): kind 10 is the log handler of a
 * logger without a logs feature, kind 11 the native crash handler of a device without native
 * crash reports.
 */
public final class NoOpHandler implements LogEventHandler {

    public final int kind;

    public NoOpHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void handleLog(int priority, String message, Throwable throwable, Map attributes) {
    }

    public final void prepareData() {
    }
}
