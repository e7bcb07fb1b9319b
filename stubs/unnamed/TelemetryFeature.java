// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Datadog: the telemetry (rum) feature; nothing registers it here.
package unnamed;

public class TelemetryFeature implements FeatureScope {
    public void sendEvent(TelemetryEvent event) {
        android.util.Log.d("DatadogTelemetry", String.valueOf(event));
    }
}
