// Stand-in for Ktor's UserAgent plugin logger holder (renamed into unnamed): logs through java.util.logging.
package unnamed;

public final class UserAgentLog {
    public static final Log LOGGER = new Log();

    public static final class Log {
        public void log(String message) {
            java.util.logging.Logger.getLogger("io.ktor.client.plugins.UserAgent").fine(message);
        }
    }
}
