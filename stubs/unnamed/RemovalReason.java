// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Datadog: why a batch file was deleted.
package unnamed;

public final class RemovalReason {
    public final String reason;

    public RemovalReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return reason;
    }
}
