// Stand-in for kotlinx.coroutines' CopyableThrowable-like wrapper (renamed into unnamed): the wrapped throwable.
package unnamed;

public interface ExceptionWithCause {
    Throwable getThrowable();
}
