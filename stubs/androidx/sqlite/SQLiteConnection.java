// Stand-in for androidx.sqlite.SQLiteConnection (AndroidX, not served here): only the members the fragments use.
package androidx.sqlite;

public class SQLiteConnection {
    public SQLiteStatement prepare(String arg0) {
        return null;
    }
}
