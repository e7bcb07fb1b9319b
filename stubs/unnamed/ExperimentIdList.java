// Stand-in for datatransport's ExperimentIds (renamed into unnamed, not served).
package unnamed;

public abstract class ExperimentIdList {
}
