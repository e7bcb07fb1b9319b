// Stand-in for Crashlytics' CrashlyticsReport.FilesPayload base (renamed into unnamed, not served).
package unnamed;

public abstract class AbstractFilesPayload {
}
