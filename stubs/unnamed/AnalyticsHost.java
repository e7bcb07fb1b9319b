// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

import java.util.Map;

public class AnalyticsHost {
    public final Service service = new Service();

    public Service getService() {
        return service;
    }

    public static class Service {
        public EventLogger eventLogger;
    }

    public interface EventLogger {
        void logEvent(String name, Map attributes);
    }
}
