// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Hands app lifecycle events to the SDK.
package unnamed;

public class LifecycleCallbackHandler {
    public final HelpshiftSdk sdk;

    public LifecycleCallbackHandler(HelpshiftSdk sdk) {
        this.sdk = sdk;
    }
}
