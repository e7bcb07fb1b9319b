// Stand-in for datatransport's ComplianceData.ProductIdOrigin (renamed into unnamed, not served).
package unnamed;

public enum ProductIdOrigin {
    EVENT_OVERRIDE
}
