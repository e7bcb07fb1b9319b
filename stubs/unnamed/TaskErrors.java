// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class TaskErrors {
    public static void report(Object arg0, Object arg1, ExecutorContext arg2) {
    }
}
