// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A scheduled step with its holder.
package unnamed;

public final class ServiceHolder implements Runnable {
    public final Object holder;

    public ServiceHolder(Object holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder instanceof Runnable) {
            ((Runnable) holder).run();
        }
    }
}
