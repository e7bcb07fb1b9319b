// Stand-in for the Helpshift SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/**
 * A container of an SDK's parts. R8 merged two containers under this name:
 * - Helpshift's, built by its install step (TaskRunner2.initializeSdk) from the SDK's stores and
 *   services. store is the key-value store the install step writes the domain and host to,
 *   userProperties the store CoreUtils keeps the proactive config in. The notification poller
 *   polls for it, so it is a PollingTarget.
 * - Firebase's component container (ComponentRegistration, TaskDispatcher): get(type) gives the
 *   held part of that type, or null when it holds none.
 */
public final class ComponentContainer extends PollingTarget {
    public final int kind;
    public final Object store;
    public final Object userProperties;
    public final Object[] parts;

    public ComponentContainer(Object persistence, Object eventBus, Object userProperties, Object userSession) {
        this.kind = 0;
        this.store = persistence;
        this.userProperties = userProperties;
        this.parts = new Object[]{persistence, eventBus, userProperties, userSession};
    }

    public ComponentContainer(Object userProperties, Object persistence, Object musicPlayer, Object userSession,
            Object sdkController, Object requestQueue, Object analyticsEvent, int kind) {
        this.kind = kind;
        this.store = persistence;
        this.userProperties = userProperties;
        this.parts = new Object[]{userProperties, persistence, musicPlayer, userSession, sdkController, requestQueue, analyticsEvent};
    }

    public Object get(Class type) {
        for (int i = 0; i < parts.length; i++) {
            if (type.isInstance(parts[i])) {
                return parts[i];
            }
        }
        return null;
    }
}
