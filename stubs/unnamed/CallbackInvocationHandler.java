// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class CallbackInvocationHandler {
    public CallbackInvocationHandler(unnamed.CallbackRegistrar arg0, unnamed.ListenerEntry arg1, java.lang.Runnable arg2) {
    }
}
