// Stand-in for coil.target.GenericViewTarget (Coil, not served here): only the members the fragments use.
package coil.target;

import androidx.lifecycle.DefaultLifecycleObserver;

public class GenericViewTarget implements DefaultLifecycleObserver {
}
