// Stand-in for Gson's TypeToken as a factory receives it (renamed into unnamed): no members are called.
package unnamed;

public class TypeToken {
}
