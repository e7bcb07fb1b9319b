// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/**
 * The logging SDK's entry point (Datadog, renamed into unnamed): the registry of logging cores by
 * name. getInstance returns the named core, or a core that does nothing when none is registered.
 */
public final class DatadogSdk {

    public static final ClockHolder registry = new ClockHolder();

    public static SdkCoreApi getInstance(String name) {
        String key = name == null ? "_dd.sdk_core.default" : name;
        synchronized (registry) {
            SdkCoreApi core = (SdkCoreApi) registry.instances.get(key);
            if (core == null) {
                core = new SdkCoreApi();
            }
            return core;
        }
    }
}
