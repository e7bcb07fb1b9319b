// Stand-in for androidx.work.impl.constraints.controllers.ConstraintController (AndroidX, not served here): only the members the fragments use.
package androidx.work.impl.constraints.controllers;

public class ConstraintController {
}
