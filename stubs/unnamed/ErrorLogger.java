// Stand-in for a renamed error helper (not in the tree): logs the message.
package unnamed;

public final class ErrorLogger {
    public static void log(String message) {
        System.err.println(message);
    }
}
