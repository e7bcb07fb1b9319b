// Stand-in for Crashlytics' BinaryImage base (renamed into unnamed, not served).
package unnamed;

public abstract class ImageInfo {
}
