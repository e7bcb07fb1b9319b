// Stand-in for an R8-merged Helpshift runnable (renamed into unnamed): its captured values; the task body is not
// part of this tree.
package unnamed;

public final class RequestRunnable implements Runnable {
    public final Object request;
    public final int kind;

    public RequestRunnable(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    public void run() {
    }
}
