// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import java.util.Map;

/**
 * A logging core with feature registration. This base class is the core returned when none is set
 * up: it keeps no features and drops user info.
 */
public class SdkCoreApi extends SdkCore {

    @Override
    public String getName() {
        return null;
    }

    @Override
    public SdkFeatureScope getFeature(String name) {
        return null;
    }

    @Override
    public void setUserInfo(String id, Map extraInfo) {
    }

    public void registerFeature(LogsModule feature) {
        getInternalLogger().logInternal(4, ReportCategory.USER,
            new ErrorMessage("No logging core is set up; the " + feature.name + " feature is not registered.", 0), null, false, null);
    }

    public ExecutorContext getInternalLogger() {
        return InternalLoggers.UNBOUND;
    }
}
