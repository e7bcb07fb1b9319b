// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/** The logging core's settings: the site (data centre) the data belongs to. */
public final class CoreConfig {

    public enum Site {
        US1("us1");

        public final String siteName;

        Site(String siteName) {
            this.siteName = siteName;
        }
    }

    public final Site site;

    public CoreConfig(Site site) {
        this.site = site;
    }
}
