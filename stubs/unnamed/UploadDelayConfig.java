// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Datadog: the uploader's delay range.
package unnamed;

public final class UploadDelayConfig {
    public long minDelay;
    public long maxDelay;
}
