/*
 * Collects stateless helpers: lookup tables that turn small one-based indexes into fixed key
 * strings, two hash-mixing steps, string-building shortcuts, and thin wrappers that run a check or
 * a library call and then return a fresh object or nothing. Out-of-range indexes in normalizeSlot,
 * getEventParamKey and getAppParamKey reach throw null, which raises NullPointerException, whereas
 * getDataUsageName returns the text "null" instead.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.inmobi.media.Ej;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public abstract class ParamUtils
{
    /**
     * Serves as a range check: 1 to 4 come back unchanged and anything else, 0 included, throws
     * NullPointerException.
     */
    public static int normalizeSlot(int slot)
    {
        switch(slot)
        {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            default: throw null;
        }
    }

    /**
     * Indexes run from 1 to 17 with no gap, e.g. 3 gives "event_name" and 17 gives "currency"; 0
     * or 18 throw NullPointerException.
     */
    public static String getEventParamKey(int index)
    {
        switch(index)
        {
            case 1: return "value";
            case 2: return "event_time";
            case 3: return "event_name";
            case 4: return "content_ids";
            case 5: return "contents";
            case 6: return "content_type";
            case 7: return "description";
            case 8: return "level";
            case 9: return "max_rating_value";
            case 10: return "num_items";
            case 11: return "payment_info_available";
            case 12: return "registration_method";
            case 13: return "search_string";
            case 14: return "success";
            case 15: return "order_id";
            case 16: return "ad_type";
            case 17: return "currency";
            default: throw null;
        }
    }

    /**
     * Indexes 1 to 18 each map to one key string, e.g. 6 gives "ud"; any other index throws
     * NullPointerException.
     */
    public static String getAppParamKey(int index)
    {
        switch(index)
        {
            case 1: return "anon_id";
            case 2: return "fb_login_id";
            case 3: return "madid";
            case 4: return "page_id";
            case 5: return "page_scoped_user_id";
            case 6: return "ud";
            case 7: return "advertiser_tracking_enabled";
            case 8: return "application_tracking_enabled";
            case 9: return "consider_views";
            case 10: return "device_token";
            case 11: return "extInfo";
            case 12: return "include_dwell_data";
            case 13: return "include_video_data";
            case 14: return "install_referrer";
            case 15: return "installer_package";
            case 16: return "receipt_data";
            case 17: return "url_schemes";
            case 18: return "add_to_messaging_customer_base_for_whatsapp";
            default: throw null;
        }
    }

    /**
     * One step of a rolling hash: a float hash of 5 with multiplier 10 and factor 31 gives (5 +
     * 10) * 31 = 465; int overflow wraps silently.
     */
    public static int hashFloatScaled(float value, int multiplier, int factor)
    {
        return (Float.hashCode(value) + multiplier) * factor;
    }

    /**
     * Same step using String.hashCode; a null value throws NullPointerException.
     */
    public static int hashStringScaled(int multiplier, int factor, String value)
    {
        return (value.hashCode() + multiplier) * factor;
    }

    /**
     * verify runs before the holder is made, so if it throws no ValueHolder is created.
     */
    public static ValueHolder createEmptyHolder(Object value)
    {
        ObjectChecks.verify(value);
        return new ValueHolder();
    }

    /**
     * Appends to the caller's builder and returns its entire contents, not just the new part: a
     * builder holding "id=" with 7 and ";" returns "id=7;" and keeps that text.
     */
    public static String appendIntAndString(int number, String text, StringBuilder builder)
    {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /**
     * name must be non-null or getClass throws; the returned text is prefix followed by the
     * event's string form, without name.
     */
    public static String appendEvent(Ej event, String name, String prefix)
    {
        name.getClass();

        StringBuilder builder = new StringBuilder(prefix);
        builder.append(event);
        return builder.toString();
    }

    public static String appendFile(File file, String text)
    {
        StringBuilder builder = new StringBuilder(text);
        builder.append(file);
        return builder.toString();
    }

    /**
     * The char is appended as a character, so ("v", 2, '.') returns "v2.".
     */
    public static String appendIntAndChar(String text, int number, char symbol)
    {
        StringBuilder builder = new StringBuilder(text);
        builder.append(number);
        builder.append(symbol);
        return builder.toString();
    }

    public static String concatStrings(String first, String second)
    {
        return first + second;
    }

    /**
     * Later null arguments are appended as the text "null", but a null first argument makes the
     * StringBuilder constructor throw NullPointerException.
     */
    public static String concatFive(String first, String second, String third, String fourth, String fifth)
    {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Copies the builder's current text, so later changes to builder do not alter the returned
     * string.
     */
    public static String concatBuilder(String text, StringBuilder builder)
    {
        StringBuilder result = new StringBuilder(text);
        result.append(builder);
        return result.toString();
    }

    public static String appendLongAndChar(StringBuilder builder, long number, char symbol)
    {
        builder.append(number);
        builder.append(symbol);
        return builder.toString();
    }

    /**
     * Argument order differs from output order: (5, "row ", "!") returns a builder holding "row
     * 5!".
     */
    public static StringBuilder newBuilderWithIntAndStrings(int number, String first, String second)
    {
        StringBuilder builder = new StringBuilder(first);
        builder.append(number);
        builder.append(second);
        return builder;
    }

    public static StringBuilder newBuilderWith(String text)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static ArrayList createEmptyList(Object value)
    {
        ObjectChecks.verify(value);
        return new ArrayList();
    }

    /**
     * Returns a mutable HashMap holding exactly one entry, which callers may extend.
     */
    public static HashMap createSingletonMap(String key, String value)
    {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static void setComposerFlags(ComposerImpl composer, boolean first, boolean second, boolean third, boolean forth)
    {
        composer.R(first);
        composer.R(second);
        composer.R(third);
        composer.R(forth);
    }

    public static void addWrapperIdToSet(com.ironsource.w5 wrapper, Set set)
    {
        set.add(wrapper.b());
    }

    /**
     * index and segment are only null-checked through intValue and getClass; only flags reaches
     * the composer.
     */
    public static void applyComposerSegment(Number index, Transition.Segment segment, Composer composer, int flags)
    {
        index.intValue();
        segment.getClass();
        composer.B(flags);
    }

    /**
     * The text passed to q0.b is prefix followed by body, with tag passed through unchanged.
     */
    public static void logFormatted(String prefix, String body, String tag)
    {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(body);
        com.mbridge.msdk.foundation.tools.q0.b(tag, builder.toString());
    }

    /**
     * These append helpers write into the caller's builder and return nothing, so the caller keeps
     * using that same builder.
     */
    public static void appendThreeParts(StringBuilder builder, String prefix, long number, String suffix)
    {
        builder.append(prefix);
        builder.append(number);
        builder.append(suffix);
    }

    public static void appendFourParts(StringBuilder builder, String first, String second, int number, String third)
    {
        builder.append(first);
        builder.append(second);
        builder.append(number);
        builder.append(third);
    }

    public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth)
    {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Slots 1 to 4 match the range normalizeSlot accepts; any other slot returns the literal text
     * "null", not a null reference.
     */
    public static String getDataUsageName(int slot)
    {
        switch(slot)
        {
            case 1: return "USER_DATA";
            case 2: return "APP_DATA";
            case 3: return "CUSTOM_DATA";
            case 4: return "CUSTOM_EVENTS";
            default: return "null";
        }
    }
}
