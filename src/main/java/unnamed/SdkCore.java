package unnamed;

import java.util.Map;

/** A logging core as its users see it: a name, features and the current user. */
public abstract class SdkCore {

    public abstract String getName();

    public abstract FeatureScope getFeature(String name);

    public abstract void setUserInfo(String id, Map extraInfo);
}
