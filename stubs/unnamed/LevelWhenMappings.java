// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Kotlin's when-mapping of Datadog's log levels (verbose..error) to switch cases 1..5.
package unnamed;

public final class LevelWhenMappings {
    public static final int[] $EnumSwitchMapping$2 = {1, 2, 3, 4, 5};
}
