// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Media3's Util: an interrupted wait keeps the thread's interrupt flag.
package unnamed;

public final class ThreadUtils {
    public static void onInterrupted(InterruptedException exception) {
        Thread.currentThread().interrupt();
    }
}
