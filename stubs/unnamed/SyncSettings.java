// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: settings of its analytics sync, made over the user event bus (TaskRunner2.initializeSdk).
package unnamed;

public final class SyncSettings {
    public final Object owner;
    public final int kind;

    public SyncSettings(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
