// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/** The logging core's wrapper of a registered feature. */
public final class SdkFeatureWrapper implements SdkFeatureScope {

    public final Object wrappedFeature;

    public SdkFeatureWrapper(Object wrappedFeature) {
        this.wrappedFeature = wrappedFeature;
    }
}
