// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler (renamed into unnamed).
package unnamed;

public interface ErrorHandler extends ContextElement {
    void handleException(CoroutineContextElement context, Throwable exception);
}
