// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/** Settings of the logs feature: the lowest level kept (Log priority; -1 keeps all). */
public final class LogsSettings {

    public int minLevel = -1;
}
