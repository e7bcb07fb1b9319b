// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The loaded result of a Settings source: it wraps the raw result it was built from (Backend.wrap).
package unnamed;

public final class Result {
    public final RawResult raw;

    public Result(RawResult raw) {
        this.raw = raw;
    }
}
