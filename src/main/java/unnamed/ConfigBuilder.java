/*
 * Collects settings for an ExecutionSnapshot and builds it only when both execution and
 * orientation are present; otherwise it logs which are missing and returns null.
 */
package unnamed;

import java.util.List;

public final class ConfigBuilder {
    public ExecutionMode execution;
    public int orientation;
    public List items;
    public List criteria;
    public Boolean enabled;
    public List labels;
    public byte initializedFlags;  // 0x01 = orientation set
    public ProcessBase config;

    public ExecutionSnapshot build() {
        ExecutionMode exec = this.execution;
        // The flags byte must equal exactly 1. The other fields may be null and are passed on as
        // they are.
        if (this.initializedFlags == 1 && exec != null) {
            return new ExecutionSnapshot(exec, this.items, this.criteria,
                    this.enabled, this.config, this.labels, this.orientation);
        }

        StringBuilder sb = new StringBuilder();
        if (exec == null) sb.append(" execution");
        if ((this.initializedFlags & 1) == 0) sb.append(" uiOrientation");

        ErrorLogger.log(ParamUtils.concatBuilder("Missing required properties:", sb));
        return null;
    }
}
