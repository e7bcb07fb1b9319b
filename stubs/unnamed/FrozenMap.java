// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Guava's ImmutableMap: its builder.
package unnamed;

public final class FrozenMap {
    public static FrozenMapBuilder builder() {
        return new FrozenMapBuilder();
    }
}
