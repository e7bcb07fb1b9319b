// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds a log event (JSON): service, logger, level, message, date, error, user and attributes. */
public final class LogGenerator {

    public final String serviceName;
    public final ExecutorContext internalLogger;

    public LogGenerator(String serviceName, ExecutorContext internalLogger) {
        this.serviceName = serviceName;
        this.internalLogger = internalLogger;
    }

    /**
     * Builds a bare JSON object, while the Datadog SDK's generator returns a typed log event that
     * also carries tags and thread details.
     */
    public final JSONObject generateLog(int priority, String message, Throwable throwable, Map attributes,
            String loggerName, String userId, long timestamp) {
        JSONObject event = new JSONObject();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            event.put("service", serviceName);
            event.put("logger", loggerName);
            event.put("status", levelName(priority));
            event.put("message", message);
            event.put("date", format.format(new Date(timestamp)));
            if (userId != null) {
                event.put("usr", new JSONObject().put("id", userId));
            }
            if (throwable != null) {
                event.put("error", new JSONObject().put("kind", throwable.getClass().getName())
                    .put("message", throwable.getMessage()).put("stack", Log.getStackTraceString(throwable)));
            }
            Iterator it = attributes.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry e = (Map.Entry) it.next();
                event.put(String.valueOf(e.getKey()), e.getValue());
            }
        } catch (JSONException e) {
            internalLogger.logInternal(5, ReportCategory.MAINTAINER, new ErrorMessage("A log event could not be built.", 0), e, false, null);
        }
        return event;
    }

    public static String levelName(int priority) {
        switch (priority) {
            case Log.VERBOSE: return "trace";
            case Log.DEBUG: return "debug";
            case Log.INFO: return "info";
            case Log.WARN: return "warn";
            case Log.ERROR: return "error";
            default: return "critical";
        }
    }
}
