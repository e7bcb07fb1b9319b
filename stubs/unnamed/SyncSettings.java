// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: settings of its analytics sync.
package unnamed;

public final class SyncSettings {
}
