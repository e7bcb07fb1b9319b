// Stand-in for datatransport's ExternalPrivacyContext base (renamed into unnamed, not served).
package unnamed;

public abstract class PrivacyContext {
}
