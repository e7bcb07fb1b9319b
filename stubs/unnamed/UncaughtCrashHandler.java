// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Facebook SDK: its crash handler, installed before the previous default handler, which it keeps and calls.
package unnamed;

public final class UncaughtCrashHandler implements Thread.UncaughtExceptionHandler {
    public static final Object lock = new Object();
    public static UncaughtCrashHandler instance;

    public final Thread.UncaughtExceptionHandler previous;

    public UncaughtCrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        ReportFiles.writeCrash(throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
