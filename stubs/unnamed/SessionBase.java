// Stand-in for Helpshift's session state base (renamed into unnamed): no members are called.
package unnamed;

public abstract class SessionBase {
}
