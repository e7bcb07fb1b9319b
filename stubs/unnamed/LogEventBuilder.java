// Stand-in for Crashlytics' Session.Event builder (renamed into unnamed, not served): the fields LogEvent fills.
package unnamed;

public final class LogEventBuilder {
    public long timestamp;
    public String type;
    public AppInfo app;
    public DeviceInfo device;
    public LogData log;
    public RolloutsBase rollouts;
    public byte setFields;
}
