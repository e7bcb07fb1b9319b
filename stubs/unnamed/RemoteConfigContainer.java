// Stand-in for Firebase (app and remote config) (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Firebase remote config's config container (renamed into unnamed): the config values (a JSON
 * object of key to value text) and the metadata that comes with a fetch. Its builder is an
 * EventLogBuffer (see EventLogBuffer.buildEvent).
 */
public final class RemoteConfigContainer extends ResultHolder2 {

    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray abtExperiments;
    public final JSONObject personalizationMetadata;
    public final long templateVersion;
    public final JSONArray rollouts;

    public RemoteConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
            JSONObject personalizationMetadata, long templateVersion, JSONArray rollouts) {
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
        this.templateVersion = templateVersion;
        this.rollouts = rollouts;
    }

    /** A builder with empty configs, fetch time 0 and no metadata. */
    public static EventLogBuffer newBuilder() {
        EventLogBuffer builder = new EventLogBuffer(0);
        builder.logger = new JSONObject();
        builder.flushLock = new Date(0L);
        builder.writeLock = new JSONArray();
        builder.pendingEvents = new JSONObject();
        builder.droppedCount = 0L;
        builder.headSegment = new JSONArray();
        return builder;
    }
}
