// Stand-in for datatransport's ExternalPRequestContext (renamed into unnamed, not served).
package unnamed;

public abstract class PrivacyRequest {
}
