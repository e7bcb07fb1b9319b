// Stand-in for Crashlytics' Event.Application value (renamed into unnamed, not served): holds what the builder gives.
package unnamed;

import java.util.List;

/**
 * Equality here is by identity, unlike Crashlytics' value class, which compares fields.
 */
public final class ExecutionSnapshot {
    public final ExecutionMode execution;
    public final List items;
    public final List criteria;
    public final Boolean enabled;
    public final ProcessBase config;
    public final List labels;
    public final int orientation;

    public ExecutionSnapshot(ExecutionMode execution, List items, List criteria, Boolean enabled, ProcessBase config,
            List labels, int orientation) {
        this.execution = execution;
        this.items = items;
        this.criteria = criteria;
        this.enabled = enabled;
        this.config = config;
        this.labels = labels;
        this.orientation = orientation;
    }
}
