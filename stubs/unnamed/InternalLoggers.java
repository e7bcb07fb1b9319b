// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/** The internal logger used before any logging core exists: it writes to logcat. */
public final class InternalLoggers {

    public static final EventTracker2 UNBOUND = new EventTracker2((SdkCore) null);
}
