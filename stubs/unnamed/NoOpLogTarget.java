// Stand-in for SLF4J's NOPLogger (renamed into unnamed): nothing is enabled and nothing is logged.
package unnamed;

public final class NoOpLogTarget implements LogTarget {
    public static final NoOpLogTarget INSTANCE = new NoOpLogTarget();

    public boolean isTraceEnabled() { return false; }

    public boolean isDebugEnabled() { return false; }

    public boolean isInfoEnabled() { return false; }

    public boolean isWarnEnabled() { return false; }

    public boolean isErrorEnabled() { return false; }

    public boolean isEnabledForLevel(int level) { return false; }

    public void logMessage(String message) { }

    public void logThrowable(Throwable error) { }
}
