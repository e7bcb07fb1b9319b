// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Answers the calls on a proxied consumer; it forwards nothing in this build.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ConsumerInvocationHandler implements InvocationHandler {
    public final ConsumerRegistrar registrar;
    public final Object[] values;
    public final int kind;

    public ConsumerInvocationHandler(ConsumerRegistrar registrar, Object[] values, int kind) {
        this.registrar = registrar;
        this.values = values;
        this.kind = kind;
    }

    public Object invoke(Object proxy, Method method, Object[] args) {
        return null;
    }
}
