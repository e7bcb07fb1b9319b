// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A renderer step posted to its view.
package unnamed;

public final class RendererTask implements Runnable {
    public final Renderer renderer;
    public final int kind;

    public RendererTask(Renderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
