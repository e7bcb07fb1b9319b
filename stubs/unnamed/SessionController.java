// Stand-in for Helpshift's session state (renamed into unnamed): the active flag.
package unnamed;

public class SessionController extends SessionBase {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
