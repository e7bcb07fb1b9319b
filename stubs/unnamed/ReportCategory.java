// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/** Who an internal SDK message is for: the app developer, the SDK maintainers, or telemetry. */
public enum ReportCategory {
    USER,
    MAINTAINER,
    TELEMETRY
}
