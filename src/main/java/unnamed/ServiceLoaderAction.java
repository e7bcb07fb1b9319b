/*
 * Creates a ServiceLoader for ServiceContract with a given class loader, packaged as a
 * PrivilegedAction for AccessController.doPrivileged.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

public final class ServiceLoaderAction implements PrivilegedAction {
    public final ClassLoader classLoader;

    public ServiceLoaderAction(ClassLoader classLoader2) {
        this.classLoader = classLoader2;
    }

    @Override
    public final Object run() {
        return ServiceLoader.load(ServiceContract.class, this.classLoader);
    }
}
