// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ThreadErrors {
    /** Hands a finished task's error (null when it ran through) to the reporter; nothing is reported in this build. */
    public static void reportUncaught(Runnable task, Throwable error, Object reporter) {
    }
}
