// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Answers the calls on a proxied callback; it forwards nothing in this build.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class CallbackInvocationHandler implements InvocationHandler {
    public final CallbackRegistrar registrar;
    public final ListenerEntry entry;
    public final Runnable onChange;

    public CallbackInvocationHandler(CallbackRegistrar registrar, ListenerEntry entry, Runnable onChange) {
        this.registrar = registrar;
        this.entry = entry;
        this.onChange = onChange;
    }

    public Object invoke(Object proxy, Method method, Object[] args) {
        return null;
    }
}
