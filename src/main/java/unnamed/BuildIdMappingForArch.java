/*
 * Immutable value holding an architecture, a library name and a build id, with equality, hashing
 * and a text form built from all three fields.
 */
package unnamed;

public final class BuildIdMappingForArch extends BuildIdMappingBase {

    public final String arch;
    public final String buildId;
    public final String libraryName;

    public BuildIdMappingForArch(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    /**
     * Two mappings are equal only when arch, libraryName and buildId all match by String.equals.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BuildIdMappingBase) {
            BuildIdMappingBase other = (BuildIdMappingBase) obj;
            if (this.arch.equals(((BuildIdMappingForArch) other).arch) && this.libraryName.equals(((BuildIdMappingForArch) other).libraryName) && this.buildId.equals(((BuildIdMappingForArch) other).buildId)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields in with the multiplier 1000003, as ((arch ^ 1000003) * 1000003 ^
        // libraryName) * 1000003 ^ buildId, so field order changes the hash; int overflow wraps.
        return ((((this.arch.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003) ^ this.buildId.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BuildIdMappingForArch{arch=");
        sb.append(this.arch);
        sb.append(", libraryName=");
        sb.append(this.libraryName);
        sb.append(", buildId=");
        return Interpolator.finish(sb, this.buildId, "}");
    }
}
