// Stand-in for coil.request.ViewTargetRequestDelegate (Coil, not served here): only the members the fragments use.
package coil.request;

public class ViewTargetRequestDelegate {
    public androidx.lifecycle.Lifecycle e;
    public java.lang.Object f;
    public coil.target.GenericViewTarget d;
}
