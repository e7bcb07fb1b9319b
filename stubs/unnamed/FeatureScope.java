// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/** A feature registered in a logging core. */
public interface FeatureScope {
}
