// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/** A feature as the logging core hands it out. */
public interface SdkFeatureScope extends FeatureScope {
}
