// Stand-in for the Datadog SDK's internal metric kinds (renamed into unnamed, not served): only the members the
// fragments use. As a message block (Action2) a kind gives its name, the "metric_type" its callers report.
package unnamed;

public enum MetricType implements Action2 {
    BATCH_CLOSED("batch closed"),
    BATCH_DELETED("batch deleted");

    public final String label;

    MetricType(String label) {
        this.label = label;
    }

    @Override
    public Object invoke() {
        return this.label;
    }
}
