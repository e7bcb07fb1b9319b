package unnamed;

/** Who an internal SDK message is for: the app developer, the SDK maintainers, or telemetry. */
public enum ReportCategory {
    USER,
    MAINTAINER,
    TELEMETRY
}
