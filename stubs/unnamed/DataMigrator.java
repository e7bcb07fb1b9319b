// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class DataMigrator {
    public android.content.SharedPreferences preferences;
    public boolean databaseExists(String arg0) {
        return false;
    }
    public android.content.Context context;
    public int attemptCount;
    public boolean migrateKeyValues(LegacyDatabaseHelper arg0) {
        return false;
    }
    public boolean migrateUserData(LegacyDatabaseHelper arg0) {
        return false;
    }
    public void trackStep(String arg0, boolean arg1) {
    }
    public void logStep(String arg0, boolean arg1) {
    }
    public boolean migrateLegacyAnalyticsIds(LegacyDatabaseHelper arg0) {
        return false;
    }
    public Logger logger;
    public void trackMigrationState(int arg0) {
    }
    public void logMigrationState(int arg0) {
    }

    /** Reports a failed migration step. */
    public interface Logger {
        void report(String message, Throwable error);
    }
}
