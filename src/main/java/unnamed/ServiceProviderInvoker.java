/*
 * Defers one lookup against a ServicesRegistry until invoke runs, with index choosing which
 * ServiceProvider static method receives the registry.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceProviderInvoker implements Action2 {
    public final ServicesRegistry registry;
    public final int index;

    public ServiceProviderInvoker(ServicesRegistry servicesRegistry, int i) {
        this.index = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return ServiceProvider.H0(this.registry);
            }
            case 1: {
                return ServiceProvider.o2(this.registry);
            }
            case 2: {
                return ServiceProvider.C0(this.registry);
            }
            case 3: {
                return ServiceProvider.j3(this.registry);
            }
            case 4: {
                return ServiceProvider.g1(this.registry);
            }
            case 5: {
                return ServiceProvider.P1(this.registry);
            }
            case 6: {
                return ServiceProvider.m2(this.registry);
            }
            // Every index outside 0 to 6, negatives included, ends here. A mistaken index
            // therefore yields the L0 result rather than an error.
            default: {
                return ServiceProvider.L0(this.registry);
            }
        }
    }
}
