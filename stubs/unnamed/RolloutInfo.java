// Stand-in for Crashlytics' RolloutAssignment value as its encoder sees it (renamed into unnamed, not served).
package unnamed;

public class RolloutInfo extends RolloutHolder {
    public String rolloutId;
    public String variantId;
}
