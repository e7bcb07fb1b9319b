// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The SQLite store of transport events; there is no database here, so it stores nothing and loads no events.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public class EventDatabase implements MetricsRecorder {
    public StoreConfig config = new StoreConfig();
    public SQLiteDatabase database;

    /** The ids of the stored events, comma separated in parentheses, for an IN clause. */
    public static String joinIds(Iterable events) {
        StringBuilder ids = new StringBuilder("(");
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            ids.append(((StoredEvent) iterator.next()).id);
            if (iterator.hasNext()) {
                ids.append(',');
            }
        }
        return ids.append(')').toString();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public ArrayList loadEvents(SQLiteDatabase database, BackendContext context, int limit) {
        return new ArrayList();
    }

    public void recordDropped(long count, DropReason reason, String logSource) {
    }
}
