// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import java.util.Map;

/**
 * The log handler of a logger with a logs feature (Datadog's log handler, renamed into unnamed):
 * a log that passes the sampler and the feature's lowest level becomes a log event (LogGenerator)
 * that the feature's data writer keeps. R8 merged Firebase Messaging's registration state into the
 * class: app, service and sourceWrapper are read by its token steps (TaskDispatcher).
 */
public final class RegistrationState implements LogEventHandler {

    public final String loggerName;
    public final LogGenerator logGenerator;
    public final SdkCoreApi core;
    public final LogsModule.DataWriter writer;
    public final ClockHolder sampler;
    public Object app;
    public Object service;
    public Object sourceWrapper;

    public RegistrationState(String loggerName, LogGenerator logGenerator, SdkCoreApi core,
            LogsModule.DataWriter writer, ClockHolder sampler) {
        this.loggerName = loggerName;
        this.logGenerator = logGenerator;
        this.core = core;
        this.writer = writer;
        this.sampler = sampler;
    }

    @Override
    public final void handleLog(int priority, String message, Throwable throwable, Map attributes) {
        SdkFeatureScope feature = core.getFeature("logs");
        if (feature == null || !sampler.sample()) {
            return;
        }
        LogsModule logs = (LogsModule) ((SdkFeatureWrapper) feature).wrappedFeature;
        if (priority < logs.settings.minLevel) {
            return;
        }
        String userId = core instanceof SdkCoreInstance ? ((SdkCoreInstance) core).userId : null;
        writer.write(priority, logGenerator.generateLog(priority, message, throwable, attributes, loggerName,
            userId, System.currentTimeMillis()));
    }
}
