/*
 * Immutable value for one log event: a timestamp, a type, app and device details, and optional log
 * and rollouts parts. toBuilder copies every field into a LogEventBuilder so a changed copy can be
 * built. equals, hashCode and toString cover the same six fields, and log and rollouts may be
 * null.
 */
package unnamed;

public final class LogEvent extends LogEventBase {
    public final long timestamp;
    public final String type;
    public final AppInfo app;
    public final DeviceInfo device;
    public final LogData log;
    public final RolloutsBase rollouts;

    public LogEvent(long timestamp, String type, AppInfo app, DeviceInfo device, LogData log, RolloutsBase rollouts) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
        this.rollouts = rollouts;
    }

    public final LogEventBuilder toBuilder() {
        LogEventBuilder logEventBuilder = new LogEventBuilder();
        logEventBuilder.timestamp = this.timestamp;
        logEventBuilder.type = this.type;
        logEventBuilder.app = this.app;
        logEventBuilder.device = this.device;
        logEventBuilder.log = this.log;
        logEventBuilder.rollouts = this.rollouts;
        logEventBuilder.setFields = (byte) 1;
        return logEventBuilder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogEvent) {
            LogEvent logEvent = (LogEvent) obj;
            // type, app and device are dereferenced without null checks, so they must be non-null.
            // log and rollouts below are compared in a null-safe way.
            if (this.timestamp == logEvent.timestamp && this.type.equals(logEvent.type) && this.app.equals(logEvent.app) && this.device.equals(logEvent.device)) {
                LogData logData = logEvent.log;
                LogData logData2 = this.log;
                if (!(logData2 == null ? logData == null : logData2.equals(logData))) {
                    return false;
                }
                RolloutsBase rolloutsState = logEvent.rollouts;
                RolloutsBase rolloutsState2 = this.rollouts;
                return rolloutsState2 == null ? rolloutsState == null : rolloutsState2.equals(rolloutsState);
            }
        }
        return false;
    }

    public final int hashCode() {
        long timestamp = this.timestamp;
        // Folds the high and low 32 bits of the timestamp together. Then it XORs in each field
        // hash, multiplying by 1000003 between steps. A null log or rollouts adds 0, matching
        // equals, so equal events get equal hashes.
        int hashCode = (((((((((((int) (timestamp ^ (timestamp >>> 32))) ^ 1000003) * 1000003) ^ this.type.hashCode()) * 1000003) ^ this.app.hashCode()) * 1000003) ^ this.device.hashCode()) * 1000003) ^ (this.log == null ? 0 : this.log.hashCode())) * 1000003;
        RolloutsBase rolloutsState = this.rollouts;
        return hashCode ^ (rolloutsState != null ? rolloutsState.hashCode() : 0);
    }

    public final String toString() {
        return "Event{timestamp=" + this.timestamp + ", type=" + this.type + ", app=" + this.app + ", device=" + this.device + ", log=" + this.log + ", rollouts=" + this.rollouts + "}";
    }
}
