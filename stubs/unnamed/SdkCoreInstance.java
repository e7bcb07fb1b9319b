// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * A logging core that is set up (Datadog's core, renamed into unnamed). Nothing is uploaded
 * here: the logs feature writes each log to logcat (see LogsModule). It keeps its features by
 * name and the current user (id and extra info) that logs carry.
 */
public final class SdkCoreInstance extends SdkCoreApi {

    public final Context context;
    public final String instanceId;
    public final String name;
    public final EventTracker2 internalLogger;
    public final HashMap<String, SdkFeatureWrapper> features = new HashMap<>();
    public SdkConfiguration configuration;
    public NoOpHandler crashHandler;
    public String userId;
    public Map userExtraInfo = EmptyMapHolder.INSTANCE;

    public SdkCoreInstance(Context context, String instanceId, String name) {
        this.context = context;
        this.instanceId = instanceId;
        this.name = name;
        this.internalLogger = new EventTracker2(this);
    }

    public final void initialize(SdkConfiguration configuration) {
        this.configuration = configuration;
        // no native crash reports exist on this device
        this.crashHandler = new NoOpHandler(11);
        Log.i("Datadog", "core " + name + " set up (env " + configuration.env + ")");
    }

    public final SdkCoreInstance getCoreFeature() {
        return this;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final synchronized SdkFeatureScope getFeature(String featureName) {
        return features.get(featureName);
    }

    @Override
    public final synchronized void setUserInfo(String id, Map extraInfo) {
        this.userId = id;
        this.userExtraInfo = extraInfo;
    }

    @Override
    public final synchronized void registerFeature(LogsModule feature) {
        features.put(feature.name, new SdkFeatureWrapper(feature));
    }

    @Override
    public final ExecutorContext getInternalLogger() {
        return internalLogger;
    }
}
