// Stand-in for coil.request.ViewTargetRequestDelegate (Coil, not served here): only the members the fragments use.
package coil.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import coil.target.GenericViewTarget;

import java.util.concurrent.CancellationException;

public class ViewTargetRequestDelegate implements DefaultLifecycleObserver {
    public GenericViewTarget d;
    public Lifecycle e;
    /** The job of the request; e(cause) cancels it. */
    public Job f;

    public interface Job {
        void e(CancellationException cause);
    }
}
