/*
 * Keeps the event names marked as deprecated, plus per-event lists of deprecated parameters. Both
 * come from a JSON string inside a configuration object. loadDeprecatedConfig fills the static
 * collections that filterDeprecatedEvents reads, so filtering drops events only after a load has
 * added names and while enabled is true. Failures are ignored or handed to ExceptionTracker, never
 * thrown to the caller.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeprecatedEventsManager {
    public static boolean enabled;
    public static final DeprecatedEventsManager INSTANCE = new DeprecatedEventsManager();
    public static final ArrayList deprecatedParams = new ArrayList<>();
    public static final HashSet deprecatedEvents = new HashSet<>();

    /**
     * Removes, in place, each event whose f value is a deprecated event name. Does nothing while
     * enabled is false or while this class is in ExceptionTracker.disabledClasses. Any throwable
     * goes to ExceptionTracker.
     */
    public static final void filterDeprecatedEvents(ArrayList events) {
        if (ExceptionTracker.disabledClasses.contains(DeprecatedEventsManager.class)) {
            return;
        }
        try {
            if (enabled) {
                Iterator it = events.iterator();
                while (it.hasNext()) {
                    com.facebook.appevents.f next = (com.facebook.appevents.f) it.next();
                    if (deprecatedEvents.contains(next.f)) {
                        it.remove();
                    }
                }
            }
        } catch (Throwable th) {
            ExceptionTracker.handleThrowable(DeprecatedEventsManager.class, th);
        }
    }

    /**
     * A null configuration object, or a null or empty JSON string, leaves both collections as they
     * were.
     */
    public final synchronized void loadDeprecatedConfig() {
        if (ExceptionTracker.disabledClasses.contains(this)) {
            return;
        }
        try {
            com.facebook.internal.e0 g = com.facebook.internal.h0.k(com.facebook.m.b(), false);
            if (g == null) {
                return;
            }
            String str = g.l;
            if (str != null && str.length() > 0) {
                JSONObject jSONObject = new JSONObject(str);
                // Only the parameter rules are cleared; names already in deprecatedEvents from an
                // earlier load stay there.
                deprecatedParams.clear();
                Iterator<String> it = jSONObject.keys();
                while (it.hasNext()) {
                    String next = it.next();
                    // getJSONObject throws when a value is not an object. That ends the load, and
                    // the entries added before it are kept.
                    JSONObject jSONObject2 = jSONObject.getJSONObject(next);
                    if (jSONObject2 != null) {
                        // An event flagged as deprecated gets no parameter rule. For example,
                        // {"A":{"is_deprecated_event":true},"B":{"deprecated_param":["p"]}} adds A
                        // to deprecatedEvents and adds a rule for B whose params come from r0.f of
                        // that array.
                        if (jSONObject2.optBoolean("is_deprecated_event")) {
                            deprecatedEvents.add(next);
                        } else {
                            JSONArray optJSONArray = jSONObject2.optJSONArray("deprecated_param");
                            ArrayList arrayList = new ArrayList();
                            DeprecatedParamRule rule = new DeprecatedParamRule();
                            rule.eventName = next;
                            rule.params = arrayList;
                            // With no deprecated_param array, the rule keeps the empty list made
                            // above.
                            if (optJSONArray != null) {
                                rule.params = com.facebook.internal.r0.f(optJSONArray);
                            }
                            deprecatedParams.add(rule);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A malformed configuration is ignored.
        } catch (Throwable th) {
            ExceptionTracker.handleThrowable(this, th);
        }
    }
}
