// Stand-in for datatransport's SchedulerConfig.ConfigValue (renamed into unnamed, not served): the two delays.
package unnamed;

public class BackoffParams {
    public long baseDelay;
    public long maxDelay;
}
