// Stand-in for androidx.work.impl.WorkDatabase (AndroidX WorkManager, not served here): only the members the fragments use.
package androidx.work.impl;

import androidx.room.RoomDatabase;

public class WorkDatabase extends RoomDatabase {
}
