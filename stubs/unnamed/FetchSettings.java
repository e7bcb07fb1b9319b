// Stand-in for Firebase (app and remote config) (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/**
 * Firebase remote config's settings and their builder (one class after renaming): the minimum
 * time between fetches, in seconds (12 hours unless set).
 */
public final class FetchSettings {

    public final int kind;
    public long minimumFetchIntervalSeconds = 43200L;

    public FetchSettings(int kind) {
        this.kind = kind;
    }
}
