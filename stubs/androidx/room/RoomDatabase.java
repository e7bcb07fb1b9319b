// Stand-in for androidx.room.RoomDatabase (AndroidX, not served here): only the members the fragments use.
package androidx.room;

public class RoomDatabase {
    public void runInTransaction(java.lang.Object arg0) {
    }
}
