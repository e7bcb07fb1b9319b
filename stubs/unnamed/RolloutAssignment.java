// Stand-in for Remote Config's RolloutAssignment base class (the library is not served).
package unnamed;

public abstract class RolloutAssignment {
}
