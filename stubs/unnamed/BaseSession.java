// Stand-in for SLF4J's LegacyAbstractLogger as the event-recording logger extends it (renamed into unnamed): the
// five level checks map onto the subclass's five flags; SLF4J levels are 0, 10, 20, 30, 40 from trace to error.
// Recording the messages is left to the subclass, so these plain bodies log nothing.
package unnamed;

import java.io.Serializable;

public abstract class BaseSession implements LogTarget, Serializable {
    public abstract boolean isActive();

    public abstract boolean isEnabled();

    public abstract boolean isOpen();

    public abstract boolean isReady();

    public abstract boolean isRecording();

    public boolean isTraceEnabled() { return isActive(); }

    public boolean isDebugEnabled() { return isEnabled(); }

    public boolean isInfoEnabled() { return isOpen(); }

    public boolean isWarnEnabled() { return isReady(); }

    public boolean isErrorEnabled() { return isRecording(); }

    public boolean isEnabledForLevel(int level) {
        switch (level) {
            case 0: return isTraceEnabled();
            case 10: return isDebugEnabled();
            case 20: return isInfoEnabled();
            case 30: return isWarnEnabled();
            default: return isErrorEnabled();
        }
    }

    public void logMessage(String message) { }

    public void logThrowable(Throwable error) { }
}
