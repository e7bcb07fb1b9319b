// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// BidMachine: a settings source that loads its result for the given user properties (SettingsStore implements it).
package unnamed;

public interface Settings {
    Result load(UserProperties props);
}
