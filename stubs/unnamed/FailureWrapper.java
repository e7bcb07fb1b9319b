// Stand-in for kotlin.Result.Failure (renamed into unnamed): a failed result's exception.
package unnamed;

public final class FailureWrapper {
    public final Throwable exception;

    public FailureWrapper(Throwable exception) {
        this.exception = exception;
    }
}
