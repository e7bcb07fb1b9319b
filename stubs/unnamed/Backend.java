// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class Backend {
    public static Result wrap(RawResult arg0) {
        return new Result(arg0);
    }
}
