// Stand-in for Gson's DefaultDateTypeAdapter.DateType (renamed into unnamed): the date class it builds.
package unnamed;

public final class SqlDateType {
    public final Class dateClass;
    public final int kind;

    public SqlDateType(Class dateClass, int kind) {
        this.dateClass = dateClass;
        this.kind = kind;
    }
}
