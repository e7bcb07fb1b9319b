// Stand-in for SLF4J's Logger as the substitute logger forwards it (renamed into unnamed).
package unnamed;

public interface LogTarget {
    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    boolean isEnabledForLevel(int level);

    void logMessage(String message);

    void logThrowable(Throwable error);
}
