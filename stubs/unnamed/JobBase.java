// Stand-in for kotlinx.coroutines' JobSupport (renamed into unnamed): its current state.
package unnamed;

public class JobBase {
    public Object state;

    public Object getState() {
        return state;
    }
}
