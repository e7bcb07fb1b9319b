// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

import android.app.Application;

public class SdkController {
    public Object componentContainer;
    public EventTracker2 eventTracker;
    public Object config;

    public SdkController(Application application, Object userProperties, UserSession userSession, Object persistence,
            Object userEventBus, Object configHelper) {
    }
}
