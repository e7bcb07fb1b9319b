// Stand-in for androidx.work.impl.constraints.trackers.ConstraintTracker (AndroidX, not served here): only the members the fragments use.
package androidx.work.impl.constraints.trackers;

public class ConstraintTracker {
    public final Object c = new Object();
    public final java.util.LinkedHashSet d = new java.util.LinkedHashSet();
    public void d() {
    }
}
