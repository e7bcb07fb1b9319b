// Stand-in for androidx.work.impl.constraints.trackers.ConstraintTracker (AndroidX, not served here): only the members the fragments use.
package androidx.work.impl.constraints.trackers;

public class ConstraintTracker {
    public java.lang.Object c;
    public java.lang.Object d;
    public void d() {
    }
}
