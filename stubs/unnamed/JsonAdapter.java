// Stand-in for Gson's TypeAdapter as a factory returns it (renamed into unnamed): no members are called.
package unnamed;

public abstract class JsonAdapter {
}
