package unnamed;

/** Settings of the logs feature: the lowest level kept (Log priority; -1 keeps all). */
public final class LogsSettings {

    public int minLevel = -1;
}
