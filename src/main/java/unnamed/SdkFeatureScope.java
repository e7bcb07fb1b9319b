package unnamed;

/** A feature as the logging core hands it out. */
public interface SdkFeatureScope extends FeatureScope {
}
