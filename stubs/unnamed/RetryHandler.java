// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class RetryHandler {
    public RetryHandler(unnamed.RetryPredicate arg0, unnamed.ExceptionRetryPredicate arg1, java.lang.Object arg2, unnamed.RetryDelay arg3, java.lang.Object arg4, unnamed.PluginSetup arg5, java.lang.Object arg6, java.lang.Object arg7) {
    }
}
