// Stand-in for Crashlytics' CrashlyticsReport.FilesPayload (renamed into unnamed, not served); the encoder sees it
// as AbstractFilesPayload.
package unnamed;

public abstract class FilesPayloadBase extends AbstractFilesPayload {
}
