/*
 * Static logging helpers that share one TaggedLogger tagged "MraidLog". Each helper passes a fixed
 * Android priority to LogUtils.log: 3 for debug, 5 for warning, and 6 for error and throwable.
 * Message values arrive as Action2 lambdas such as FormattedMessage. The class also holds a
 * mutable logLevel, a public array of feature names, and a check for an event named "sclck".
 */
package io.bidmachine.iab.mraid;

import io.bidmachine.rendering.model.EventModel;
import io.bidmachine.util.log.LogUtils;

import java.util.Iterator;
import java.util.List;

import unnamed.Action2;

public abstract class MraidLogger {

    public static final TaggedLogger LOG = new TaggedLogger("MraidLog");
    public static int logLevel = 6;
    public static final String[] supportedFeatures = {"sms", "tel", "inlineVideo", "calendar", "storePicture"};

    public static final void logDebug(Object message, Action2 valueLambda) {
        TaggedLogger log = LOG;
        LogUtils.log(log, 3, message, valueLambda, null, 8);
    }

    public static final void logFormat(String message, String format, Object... args) {
        // Wraps format and args in a mode-0 FormattedMessage, so String.format runs only when that
        // lambda is invoked.
        logDebug(message, new FormattedMessage(format, args, 0));
    }

    public static final void logError(Object message, Action2 valueLambda) {
        TaggedLogger log = LOG;
        LogUtils.log(log, 6, message, valueLambda, null, 8);
    }

    public static final void logThrowable(String message, Throwable e) {
        TaggedLogger log = LOG;
        // Passes no value lambda and gives the Throwable itself instead.
        LogUtils.log(log, 6, message, null, e, 4);
    }

    // Whether the list holds an event named "sclck".
    public static final boolean containsSclck(List list) {
        Object obj = null;
        // A null list yields false.
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Each element is cast to EventModel, so any other element type throws
                // ClassCastException, and a null name throws NullPointerException.
                if (((EventModel) next).name.equals("sclck")) {
                    obj = next;
                    break;
                }
            }
        }
        if (obj != null) {
            return true;
        }

        return false;
    }

    public static final void logWarning(Object message, Action2 valueLambda) {
        TaggedLogger log = LOG;
        LogUtils.log(log, 5, message, valueLambda, null, 8);
    }

}
