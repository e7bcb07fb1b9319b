// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import java.util.Map;

/** A logging core as its users see it: a name, features and the current user. */
public abstract class SdkCore {

    public abstract String getName();

    public abstract FeatureScope getFeature(String name);

    public abstract void setUserInfo(String id, Map extraInfo);
}
