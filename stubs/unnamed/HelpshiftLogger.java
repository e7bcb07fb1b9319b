// Stand-in for the Helpshift SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that R8 merged from the Helpshift SDK and Kotlin into one class: the SDK's log
 * (to logcat; config is its settings, set at install), its JSON helpers, screen sizes, and Kotlin's
 * check of a coroutine step's result (checkResult throws the exception of a failed result).
 */
public final class HelpshiftLogger {

    public static Object config;

    public static void debug(String tag, String message, Throwable throwable) {
        Log.d("Helpshift_" + tag, message, throwable);
    }

    public static void info(String tag, String message, Throwable throwable) {
        Log.i("Helpshift_" + tag, message, throwable);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w("Helpshift_" + tag, message, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e("Helpshift_" + tag, message, throwable);
    }

    public static boolean isValidJson(String text) {
        if (text == null || text.trim().length() == 0) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException e2) {
                return false;
            }
        }
    }

    public static boolean isEmptyArray(JSONArray array) {
        return array == null || array.length() == 0;
    }

    /** A JSON object's text as a map of its top-level values; empty when the text is not one. */
    public static HashMap parseMap(String text) {
        HashMap map = new HashMap();
        if (!isValidJson(text)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(text);
            Iterator keys = json.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            error("JsonUtils", "Error in parsing map", e);
        }
        return map;
    }

    /** The entries of a map, ready to become a JSON object (null keys dropped). */
    public static HashMap toJsonMap(Map map) {
        HashMap result = new HashMap();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();
            if (e.getKey() != null) {
                result.put(String.valueOf(e.getKey()), e.getValue() == null ? JSONObject.NULL : e.getValue());
            }
        }
        return result;
    }

    /** A map as the text of a JSON object. */
    public static String encodeMap(Map map) {
        return new JSONObject(toJsonMap(map)).toString();
    }

    /** The SDK's own values added to a support-screen config (its version), unless the config sets them. */
    public static void addParams(HashMap config) {
        if (!config.containsKey("sdkVersion")) {
            config.put("sdkVersion", "10.5.1");
        }
    }

    public static int screenWidth(Context context, int maxDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, (int) (maxDp * metrics.density));
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void checkResult(Object result) {
        if (result instanceof FailureWrapper) {
            Throwable t = ((FailureWrapper) result).exception;
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw new RuntimeException(t);
        }
    }
}
