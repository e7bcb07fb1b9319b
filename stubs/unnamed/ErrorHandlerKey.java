// Stand-in for the key of kotlinx.coroutines.CoroutineExceptionHandler (renamed into unnamed).
package unnamed;

public final class ErrorHandlerKey implements ContextKey {
    public static final ErrorHandlerKey instance = new ErrorHandlerKey();
}
