// Stand-in for a Helpshift name/value pair (renamed into unnamed).
package unnamed;

public class NameValuePair {
    public final Object name;
    public final Object value;

    public NameValuePair(Object name, Object value) {
        this.name = name;
        this.value = value;
    }
}
