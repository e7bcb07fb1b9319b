// Stand-in for androidx.room.RoomDatabase (AndroidX, not served here): only the members the fragments use.
package androidx.room;

public class RoomDatabase {
    /** Runs the body; there is no database, so there is no transaction around it. */
    public void runInTransaction(Runnable body) {
        body.run();
    }
}
