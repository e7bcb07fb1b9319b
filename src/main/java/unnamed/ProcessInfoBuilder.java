/*
 * Collects process details field by field and builds a ProcessDetails only when all of them are
 * set; otherwise it reports which are missing.
 */
package unnamed;

public final class ProcessInfoBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    // Bits 1, 2 and 4 mark pid, importance and defaultProcess as set.
    public byte initFlags;

    public final ProcessDetails build() {
        // processName is checked for null, and the other three fields through initFlags, which
        // must be exactly 7. With initFlags 5 and no name, the message lists processName and
        // importance.
        if (this.initFlags == 7 && this.processName != null) {
            return new ProcessDetails(this.pid, this.importance, this.processName, this.defaultProcess);
        }
        StringBuilder sb = new StringBuilder();
        if (this.processName == null) {
            sb.append(" processName");
        }
        if ((this.initFlags & 1) == 0) {
            sb.append(" pid");
        }
        if ((this.initFlags & 2) == 0) {
            sb.append(" importance");
        }
        if ((this.initFlags & 4) == 0) {
            sb.append(" defaultProcess");
        }
        ErrorUtils.fail(ParamUtils.concatBuilder("Missing required properties:", sb));
        // Reached only if ErrorUtils.fail returns.
        return null;
    }
}
