// Stand-in for the Datadog logging SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/** Messages of the logs feature (built when logged). */
public final class LoggerMessages implements Action2 {

    public static final LoggerMessages LOGS_FEATURE_MISSING = new LoggerMessages(0);

    public final int kind;

    public LoggerMessages(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return "A logger was made before the logs feature was registered; its logs are dropped.";
    }
}
