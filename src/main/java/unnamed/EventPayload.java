package unnamed;

import java.util.HashMap;

/**
 * The content of an AnalyticsEvent: its category (the event name), its string parameters
 * (params), its number parameters (extras), the time it was sent and the copy of the user
 * properties taken when it was created.
 */
public final class EventPayload {
    public String category;
    public HashMap params;
    public HashMap extras;
    public long timestamp;
    public UserProperties userProperties;
}
