// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class Releasable {
    public final int resumeMode;
    public final Object delegate;
    public Object state;
    public CancelHandler disposer;

    public Releasable(int resumeMode, Object delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    public void activate() {
    }

    public Object state() {
        return state;
    }

    public void setDisposer(CancelHandler disposer) {
        this.disposer = disposer;
    }

    public Object getResult() {
        return state != null ? state : CoroutineSingletons.COROUTINE_SUSPENDED;
    }
    public void setup() {
    }
    public void onCancel(ListenerRemover arg0) {
    }
}
