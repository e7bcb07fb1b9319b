// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class RetryHandler {
    public RetryHandler(RetryPredicate arg0, ExceptionRetryPredicate arg1, Object arg2, RetryDelay arg3, Object arg4, PluginSetup arg5, Object arg6, Object arg7) {
    }
}
