package unnamed;

/**
 * Carries the result of a game-server request (TaskRunner case 10) to the GL thread and hands it to
 * the GameSyncManager that sent it: status 0 with the reply body, or the failure code.
 */
public final class GlCallback implements Runnable {
    public final TaskRunner runner;
    public final int status;
    public final String body;

    public GlCallback(TaskRunner runner, int status, String body) {
        this.runner = runner;
        this.status = status;
        this.body = body;
    }

    @Override
    public final void run() {
        ((GameSyncManager) this.runner.payload).handleResponse(this.status, this.body);
    }
}
