// Stand-in for Crashlytics' BuildIdMappingForArch base (renamed into unnamed, not served).
package unnamed;

public abstract class BuildIdMappingBase {
}
