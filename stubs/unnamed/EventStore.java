// Stand-in for Play services measurement's event store (renamed into unnamed, not served): the local database of
// the upload controller, an in-memory SQLite database holding the two tables the fragments touch.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.measurement.internal.zzpg;

public final class EventStore {
    public final zzpg controller;
    /** The measurement context (set by its owner). */
    public Object b;
    public SQLiteDatabase database;
    public boolean initialized;

    public EventStore(zzpg controller) {
        this.controller = controller;
    }

    /** Marks the component as created. */
    public void K() {
        this.initialized = true;
    }

    /** Checks that the component was created before use. */
    public void I() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void J() {
        I();
    }

    public void prepare() {
        getDatabase();
    }

    public boolean isDatabaseAvailable() {
        return getDatabase().isOpen();
    }

    public SQLiteDatabase getDatabase() {
        if (this.database == null) {
            this.database = SQLiteDatabase.create(null);
            this.database.execSQL("CREATE TABLE raw_events (elapsed_time INTEGER)");
            this.database.execSQL("CREATE TABLE trigger_uris (timestamp_millis INTEGER)");
        }
        return this.database;
    }

    /** The stored record of an app; the store keeps no app records here. */
    public Object find(String appId) {
        return null;
    }
}
