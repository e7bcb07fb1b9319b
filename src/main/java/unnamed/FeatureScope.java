package unnamed;

/** A feature registered in a logging core. */
public interface FeatureScope {
}
