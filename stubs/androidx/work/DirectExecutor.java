// Stand-in for androidx.work.DirectExecutor (AndroidX, not served here): only the members the fragments use.
package androidx.work;

public class DirectExecutor {
    public static Object INSTANCE;
}
