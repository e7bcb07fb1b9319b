/*
 * Filters a Bundle of parameters against per-key rules loaded from JSON. loadRules fills two
 * static maps from a key to a set of strings: restrictiveParams holds regular expressions and
 * exactMatchParams holds literal values. filterBundle then removes every parameter whose key has
 * rules but whose value matches none of them, and leaves keys without rules untouched.
 * filterBundle works only while enabled is true and loadRules only while it is false, so rules
 * have to be loaded before enabled is set. Both skip their work when ExceptionTracker lists them
 * as disabled, and report throwables to it instead of throwing.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RestrictiveParamManager
{
    /**
     * Shared instance. The maps are static, so every caller sees the same rules.
     */
    public static final RestrictiveParamManager INSTANCE = new RestrictiveParamManager();

    public static boolean enabled;
    /**
     * Maps a key to a HashSet of regular expressions; a value passes if it fully matches any one
     * of them.
     */
    public static final HashMap restrictiveParams = new HashMap();
    /**
     * Maps a key to a HashSet of literal values, compared without regard to case.
     */
    public static final HashMap exactMatchParams = new HashMap();

    public static final void filterBundle(Bundle parameters)
    {
        Class thisClass = RestrictiveParamManager.class;
        HashMap exactMatchParams = RestrictiveParamManager.exactMatchParams;
        // Checked against the class object here and against INSTANCE in the inner steps; being
        // listed under either skips the matching work.
        if (!ExceptionTracker.disabledClasses.contains(thisClass))
        {
            try
            {
                if (RestrictiveParamManager.enabled)
                {
                    // A null bundle is left alone.
                    if (parameters == null) {
                        return;
                    }
                    // Keys to drop are collected first and removed after the loop, because
                    // removing them while iterating keySet would change the set being iterated.
                    ArrayList paramsToFilter = new ArrayList();
                    Set parameterNames = parameters.keySet();
                    Iterator paramNamesIter = parameterNames.iterator();

                    while (paramNamesIter.hasNext())
                    {
                        String paramName = (String) paramNamesIter.next();
                        // Values of any type are compared through String.valueOf, so a null value
                        // becomes the text null and a number its decimal text.
                        String paramValue = String.valueOf(parameters.get(paramName));
                        HashMap restrictiveParams = RestrictiveParamManager.restrictiveParams;

                        Object paramObject = restrictiveParams.get(paramName);
                        boolean containsRestrictiveParam = false;
                        boolean containsExactMatchParam = false;
                        if (paramObject != null)
                        {
                            containsRestrictiveParam = true;
                        }
                        paramObject = exactMatchParams.get(paramName);
                        if (paramObject != null)
                        {
                            containsExactMatchParam = true;
                        }
                        // Only keys with a rule in either map are checked; all other keys stay.
                        if (containsRestrictiveParam || containsExactMatchParam)
                        {
                            Set restrictiveParamSet = (Set) restrictiveParams.get(paramName);

                            boolean matchesRestrictiveParam = false;

                            if (!ExceptionTracker.disabledClasses.contains(RestrictiveParamManager.INSTANCE))
                            {
                                try
                                {
                                    if (restrictiveParamSet != null && !restrictiveParamSet.isEmpty())
                                    {
                                        Iterator restrictiveIter = restrictiveParamSet.iterator();
                                        while (restrictiveIter.hasNext())
                                        {
                                            // Each pattern is compiled on every call. matches()
                                            // needs the whole value to match, so the pattern \d+
                                            // accepts 42 but not a42. An invalid pattern throws,
                                            // is reported, and leaves the regex check unmatched.
                                            Pattern regex = Pattern.compile((String) restrictiveIter.next());
                                            if (regex.matcher(paramValue).matches())
                                            {
                                                matchesRestrictiveParam = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                catch (Throwable throwable)
                                {
                                    ExceptionTracker.handleThrowable(RestrictiveParamManager.INSTANCE, throwable);
                                }
                            }

                            Set exactMatchParamSet = (Set) exactMatchParams.get(paramName);

                            boolean matchesExactMatchParam = false;

                            if (!ExceptionTracker.disabledClasses.contains(RestrictiveParamManager.INSTANCE))
                            {
                                try
                                {
                                    if (exactMatchParamSet != null && !exactMatchParamSet.isEmpty())
                                    {
                                        Iterator exactMatchParamIter = exactMatchParamSet.iterator();
                                        while (exactMatchParamIter.hasNext())
                                        {
                                            String exactMatchParam = (String) exactMatchParamIter.next();
                                            Locale paramLocale = Locale.ROOT;
                                            exactMatchParam = exactMatchParam.toLowerCase(paramLocale);
                                            // Both sides are lowercased with Locale.ROOT, so USD
                                            // and usd match under any device locale. paramValue
                                            // stays lowercase afterwards, but the regex check has
                                            // already run.
                                            paramValue = paramValue.toLowerCase(paramLocale);
                                            if (exactMatchParam.equals(paramValue))
                                            {
                                                matchesExactMatchParam = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                catch (Throwable throwable)
                                {
                                    ExceptionTracker.handleThrowable(RestrictiveParamManager.INSTANCE, throwable);
                                }
                            }

                            // A key with rules is removed when neither check matched, which
                            // includes empty sets and checks that failed with an exception. With
                            // an exact rule of usd, a value of USD stays and eur is removed.
                            if (!matchesRestrictiveParam && !matchesExactMatchParam)
                            {
                                paramsToFilter.add(paramName);
                            }
                        }
                    }
                    int paramSize = paramsToFilter.size();
                    int i;
                    for (i = 0; i < paramSize; i++)
                    {
                        String paramName = (String) paramsToFilter.get(i);
                        parameters.remove(paramName);
                    }
                }
            }
            catch (Throwable e)
            {
                // A throwable outside the inner checks is reported, and the bundle is left with
                // only the removals already done.
                ExceptionTracker.handleThrowable(RestrictiveParamManager.class, e);
            }
        }
    }

    public final void loadRules(JSONArray rules)
    {
        HashMap restrictiveParams = RestrictiveParamManager.restrictiveParams;
        HashMap exactMatchParams = RestrictiveParamManager.exactMatchParams;
        if (!ExceptionTracker.disabledClasses.contains(this))
        {
            if (rules != null)
            {
                try
                {
                    // Rules are added only while filtering is off; once enabled is true, this call
                    // changes nothing.
                    if (!RestrictiveParamManager.enabled)
                    {
                        int paramsSize = rules.length();

                        for (int i = 0; i < paramsSize; i++)
                        {
                            // Each entry looks like
                            // {"key":"currency","value":[{"require_exact_match":true,"potential_matches":["usd"]}]}.
                            // A missing key or an entry that is not an object throws to the outer
                            // catch, and the remaining rules are not read.
                            JSONObject restrictiveParam = rules.getJSONObject(i);
                            String key = restrictiveParam.getString("key");
                            // Empty keys are skipped.
                            if (key == null || key.length() == 0) {
                                continue;
                            }
                            try
                            {
                                boolean isExactMatch = false;
                                JSONArray valueArray = restrictiveParam.getJSONArray("value");
                                int valueArraySize = valueArray.length();
                                int valueIndex = 0;
                                while (valueIndex < valueArraySize)
                                {
                                    isExactMatch = valueArray.getJSONObject(valueIndex).getBoolean("require_exact_match");
                                    JSONArray potentialMatches = valueArray.getJSONObject(valueIndex).getJSONArray("potential_matches");
                                    // Each value object adds its matches to the exact or the regex
                                    // map, chosen by require_exact_match. Several objects, or
                                    // repeated keys, merge into one set per key.
                                    HashSet parsedMatches = parseMatches(potentialMatches);

                                    HashSet matches;
                                    if (isExactMatch)
                                    {
                                        // An existing set is extended in place; otherwise the
                                        // parsed set itself becomes the entry.
                                        HashSet curr = (HashSet) exactMatchParams.get(key);
                                        if (curr != null)
                                        {
                                            matches = curr;
                                            curr.addAll(parsedMatches);
                                        }
                                        else {
                                            matches = parsedMatches;
                                        }
                                        exactMatchParams.put(key, matches);
                                    }
                                    else
                                    {
                                        HashSet curr = (HashSet) restrictiveParams.get(key);
                                        if (curr != null)
                                        {
                                            matches = curr;
                                            curr.addAll(parsedMatches);
                                        }
                                        else {
                                            matches = parsedMatches;
                                        }
                                        restrictiveParams.put(key, matches);
                                    }

                                    valueIndex++;
                                }
                            }
                            catch (Exception ex)
                            {
                                // A malformed value list drops the key from both maps, including
                                // matches merged for it earlier in this call or in earlier calls.
                                exactMatchParams.remove(key);
                                restrictiveParams.remove(key);
                            }
                        }
                    }
                }
                catch (Throwable e)
                {
                    ExceptionTracker.handleThrowable(this, e);
                }
            }
        }
    }

    public final HashSet parseMatches(JSONArray matches)
    {
        // Returns null when this instance is disabled, or after a throwable that is not an
        // Exception has been reported.
        if (ExceptionTracker.disabledClasses.contains(this)) {

            return null; }

        try
        {
            try
            {
                HashSet matchesSet = com.facebook.internal.r0.e(matches);

                // An Exception from r0.e or a null result gives an empty set instead.
                if (matchesSet == null) {
                    matchesSet = new HashSet(); }

                return matchesSet;
            }
            catch (Exception e) {
                return new HashSet(); }
        }
        catch (Throwable e)
        {
            ExceptionTracker.handleThrowable(this, e);
            return null;
        }
    }
}
