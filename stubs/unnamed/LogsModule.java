// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * The logs feature of a logging core. There is no log server here: its data writer keeps each
 * log on the device by writing it, as JSON, to logcat (tag "DatadogLogs") at the log's level.
 */
public final class LogsModule {

    public final String name = "logs";
    public final SdkCoreApi core;
    public final LogsSettings settings;
    public final DataWriter dataWriter = new DataWriter();

    public LogsModule(SdkCoreApi core, LogsSettings settings) {
        this.core = core;
        this.settings = settings;
    }

    public static final class DataWriter {
        public final void write(int priority, JSONObject event) {
            Log.println(priority, "DatadogLogs", event.toString());
        }
    }
}
