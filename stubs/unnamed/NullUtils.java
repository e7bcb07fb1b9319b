// Stand-in for kotlin.Result.exceptionOrNull (renamed into unnamed).
package unnamed;

public final class NullUtils {
    public static Throwable unwrapFailure(Object result) {
        return result instanceof FailureWrapper ? ((FailureWrapper) result).exception : null;
    }
}
