// Stand-in for androidx.work.impl.constraints.controllers.BaseConstraintController (AndroidX, not served here): only the members the fragments use.
package androidx.work.impl.constraints.controllers;

public class BaseConstraintController {
    public androidx.work.impl.constraints.trackers.ConstraintTracker a;
}
