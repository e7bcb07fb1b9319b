// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Datadog: a telemetry event (its attributes).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TelemetryEvent {
    public final HashMap attributes = new HashMap();

    public TelemetryEvent(Map attributes) {
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    public void put(Object key, Object value) {
        attributes.put(key, value);
    }

    @Override
    public String toString() {
        return "TelemetryEvent" + attributes;
    }
}
