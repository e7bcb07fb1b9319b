package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;

/** Outlined error logging: the message with the exception appended goes to the error log. */
public final class ErrorLog {
    public static void report(Exception exception, String message) {
        RENRIRIO_Android_Application.logError(message + exception);
    }

    public static void logWithPrefix(Exception exception, StringBuilder message) {
        message.append(exception);
        RENRIRIO_Android_Application.logError(message.toString());
    }
}
