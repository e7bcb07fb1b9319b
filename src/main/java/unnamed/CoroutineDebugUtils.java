/*
 * A static initializer builds a synthetic stack trace element and resolves two class names,
 * falling back to fixed Kotlin coroutine class names. Only DEBUG_LEVEL, fixed at 0, is kept.
 */
package unnamed;

public abstract class CoroutineDebugUtils {
    public static final int DEBUG_LEVEL;

    static {
        DEBUG_LEVEL = 0;
        Throwable exception = new Exception();
        String simpleName = CoroutineDebugInfo.class.getSimpleName();
        StackTraceElement element = exception.getStackTrace()[0];
        // The element is built from this initializer's own file and line but is not stored.
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object baseCanonicalName;
        try {
            baseCanonicalName = ContinuationInfo.class.getCanonicalName();
        } catch (Throwable th) {
            // A failure is wrapped rather than rethrown, so class initialization still completes.
            baseCanonicalName = new FailureWrapper(th);
        }
        // Uses the fixed name when unwrapFailure returns non-null for the lookup result, and the
        // looked-up canonical name otherwise.
        String baseContinuationImplClassName = (String) (NullUtils.unwrapFailure(baseCanonicalName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : baseCanonicalName);
        Object recoveryCanonicalName;
        try {
            recoveryCanonicalName = CoroutineDebugUtils.class.getCanonicalName();
        } catch (Throwable th) {
            recoveryCanonicalName = new FailureWrapper(th);
        }
        String stackTraceRecoveryClassName = (String) (NullUtils.unwrapFailure(recoveryCanonicalName) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : recoveryCanonicalName);
    }
}
