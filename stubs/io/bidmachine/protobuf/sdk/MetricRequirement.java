// Stand-in for io.bidmachine.protobuf.sdk.MetricRequirement (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.protobuf.sdk;

public class MetricRequirement {
    public int measurementIndex;

    public int getMeasurementIndex() {
        return measurementIndex;
    }
}
