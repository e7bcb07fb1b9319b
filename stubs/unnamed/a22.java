// Stand-in for the Remote Config RolloutAssignment base under its obfuscated name a22 (not served).
package unnamed;

public abstract class a22 {
}
