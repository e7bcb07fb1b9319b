// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Facebook SDK: whether its crash shield is on.
package unnamed;

public final class CrashShieldState {
    public static volatile boolean active;
}
