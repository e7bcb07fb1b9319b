// Stand-in for androidx.work.impl.constraints.controllers.BaseConstraintController$track$1$listener$1 (AndroidX, not served here): only the members the fragments use.
package androidx.work.impl.constraints.controllers;

public class BaseConstraintController$track$1$listener$1 {
}
