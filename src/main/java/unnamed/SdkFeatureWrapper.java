package unnamed;

/** The logging core's wrapper of a registered feature. */
public final class SdkFeatureWrapper implements SdkFeatureScope {

    public final Object wrappedFeature;

    public SdkFeatureWrapper(Object wrappedFeature) {
        this.wrappedFeature = wrappedFeature;
    }
}
