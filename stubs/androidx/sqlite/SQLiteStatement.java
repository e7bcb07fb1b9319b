// Stand-in for androidx.sqlite.SQLiteStatement (AndroidX, not served here): only the members the fragments use.
package androidx.sqlite;

public class SQLiteStatement {
    public boolean step() {
        return false;
    }
    public Object Z(int arg0) {
        return null;
    }
    public void close() {
    }
    public int getLong(int arg0) {
        return 0;
    }
}
