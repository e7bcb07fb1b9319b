// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import java.util.Map;

/** What a logging core is set up with: core settings, client token, environment and so on. */
public final class SdkConfiguration {

    public static final CoreConfig DEFAULT_CORE_CONFIG = new CoreConfig(CoreConfig.Site.US1);

    public final CoreConfig coreConfig;
    public final String clientToken;
    public final String env;
    public final String variant;
    public final String service;
    public final boolean crashReportsEnabled;
    public final Map additionalConfig;
    public final Object extra;

    public SdkConfiguration(CoreConfig coreConfig, String clientToken, String env, String variant, String service,
            boolean crashReportsEnabled, Map additionalConfig, Object extra) {
        this.coreConfig = coreConfig;
        this.clientToken = clientToken;
        this.env = env;
        this.variant = variant;
        this.service = service;
        this.crashReportsEnabled = crashReportsEnabled;
        this.additionalConfig = additionalConfig;
        this.extra = extra;
    }
}
