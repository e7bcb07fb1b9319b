// Stand-in for the Firebase encoders' proto annotation used as a property key (renamed into unnamed, not served).
package unnamed;

public @interface ClientMetricsKey {
}
