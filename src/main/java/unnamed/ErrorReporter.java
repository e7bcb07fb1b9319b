package unnamed;

import android.util.Log;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/** Outlined error reporting and check failures. */
public final class ErrorReporter {
    /** Logs the message with the exception appended, as an error. */
    public static void log(Exception exception, StringBuilder message) {
        message.append(exception);
        RENRIRIO_Android_Application.logError(message.toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** Logs a required value found null; the caller goes on to its own fallback. */
    public static void reportNull(String message) {
        Log.e("ErrorReporter", message);
    }

    public static void reportIllegalState() {
        throw new IllegalStateException();
    }

    /** The value stored under key; a missing key throws. */
    public static Object getValue(Object key, Map map) {
        if (!map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return map.get(key);
    }

    /**
     * Logs an SDK message to the internal logger for one audience. mask marks the arguments left at
     * their defaults: 8 the throwable (none), 16 onlyOnce (false); extra attributes are never set.
     */
    public static void log(ExecutorContext logger, int priority, ReportCategory category, Action2 message, Throwable throwable, boolean onlyOnce, int mask) {
        logger.logInternal(priority, category, message, (mask & 8) != 0 ? null : throwable, (mask & 16) == 0 && onlyOnce, null);
    }

    public static void report(ExecutorContext logger, int priority, ReportCategory category, Action2 message, Throwable throwable, boolean onlyOnce, int mask) {
        log(logger, priority, category, message, throwable, onlyOnce, mask);
    }

    public static void logDefault(ExecutorContext logger, int priority, ReportCategory category, Action2 message, Throwable throwable, boolean onlyOnce, int mask) {
        log(logger, priority, category, message, throwable, onlyOnce, mask);
    }

    public static void logToTarget(ExecutorContext logger, int priority, ReportCategory category, Action2 message, Throwable throwable, boolean onlyOnce, int mask) {
        log(logger, priority, category, message, throwable, onlyOnce, mask);
    }

    /** Logs an SDK message for several audiences; mask as in log (8 the throwable). */
    public static void logToTargets(ExecutorContext logger, int priority, List categories, Action2 message, Throwable throwable, int mask) {
        logger.logAll(priority, categories, message, (mask & 8) != 0 ? null : throwable, false, null);
    }

    /** Sends an SDK metric (its attributes) to the telemetry audience, at info level (3). */
    public static void logMetric(ExecutorContext logger, MetricType type, Map attributes) {
        logger.logInternal(3, ReportCategory.TELEMETRY, type, null, false, attributes);
    }
}
