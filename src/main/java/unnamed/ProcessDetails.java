/*
 * Value type describing one process by name, pid, importance and a default-process flag. equals
 * and hashCode use all four fields, and toString lists them in the same order.
 */
package unnamed;

public final class ProcessDetails extends ProcessBase {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessDetails(int pid, int importance, String processName, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProcessDetails) {
            ProcessDetails other = (ProcessDetails) obj;
            // processName is dereferenced here and in hashCode, so both need a non-null name.
            return this.processName.equals(other.processName) && this.pid == other.pid && this.importance == other.importance && this.defaultProcess == other.defaultProcess;
        }
        return false;
    }

    public final int hashCode() {
        // Starts with name hash ^ 1000003. For each later field it multiplies by 1000003 and XORs
        // that field in; the boolean counts as 1231 or 1237, the values Boolean.hashCode uses.
        return ((((((this.processName.hashCode() ^ 1000003) * 1000003) ^ this.pid) * 1000003) ^ this.importance) * 1000003) ^ (this.defaultProcess ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ProcessDetails{processName=");
        sb.append(this.processName);
        sb.append(", pid=");
        sb.append(this.pid);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", defaultProcess=");
        return LayoutUtil.appendAndBuild(sb, this.defaultProcess, "}");
    }
}
