// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The SDK's app lifecycle handler (the fragment names the class `service`); it holds the parts it tells of foreground changes.
package unnamed;

public class service {
    public final Object notificationHelper;
    public final Object sessionController;
    public final Object pollController;

    public service(Object notificationHelper, Object sessionController, Object pollController) {
        this.notificationHelper = notificationHelper;
        this.sessionController = sessionController;
        this.pollController = pollController;
    }
}
