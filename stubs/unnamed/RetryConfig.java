// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class RetryConfig {
    public unnamed.RetryPredicate shouldRetry;
    public unnamed.ExceptionRetryPredicate shouldRetryOnException;
    public unnamed.RetryDelay delayMillis;
    public int maxRetries;
    public java.lang.Object delayFunction;
    public java.lang.Object requestModifier;
}
