// Stand-in for Crashlytics' CustomAttribute value (renamed into unnamed, not served): a key and a value.
package unnamed;

public class StringPair extends PairBase {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
