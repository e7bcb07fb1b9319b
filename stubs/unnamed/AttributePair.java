// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Kotlin's Pair as the Datadog metrics use it: a name and its value.
package unnamed;

public final class AttributePair {
    public final String first;
    public final Object second;

    public AttributePair(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
