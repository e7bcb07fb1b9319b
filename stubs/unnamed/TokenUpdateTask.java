// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: registers a push token later (nothing creates it here).
package unnamed;

public final class TokenUpdateTask implements Runnable {
    public final int kind;
    public final PushHandler handler;
    public final String token;

    public TokenUpdateTask(int kind, PushHandler handler, String token) {
        this.kind = kind;
        this.handler = handler;
        this.token = token;
    }

    @Override
    public void run() {
        handler.refreshToken();
    }
}
