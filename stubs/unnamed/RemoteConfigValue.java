// Stand-in for Firebase (app and remote config) (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/**
 * One remote config value (renamed into unnamed): its text and its source (0 static, i.e. no
 * value; 1 in-app default; 2 fetched from the server).
 */
public final class RemoteConfigValue {

    public final String stringValue;
    public final int source;

    public RemoteConfigValue(String stringValue, int source) {
        this.stringValue = stringValue;
        this.source = source;
    }

    @Override
    public final String toString() {
        return stringValue;
    }
}
