/*
 * Static helpers that share no state. JSON helpers load asset bytes or strings, strip a trailing
 * marker and parse; they log failures and return null. Report helpers build crash, ANR and
 * analysis records from throwables, and parseReportFile rebuilds them from saved files whose name
 * prefix matches the one createReport writes. Bit routines cut data into stuffed words, add check
 * words and draw concentric square rings into a grid. Support-action routing goes through
 * handleFaqAction, showFaqs and setProactiveConfig, and the rest are small adapters for context
 * elements, immutable copies and a byte-buffer read callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.safedk.android.utils.Logger;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CoreUtils {
    /**
     * A shared zero-length array; with no elements there is nothing a caller could change.
     */
    public static final int[] EMPTY_INTS = new int[0];

    /**
     * Decodes length bytes from offset as UTF-8 and parses them as a JSONObject. It returns null
     * for a blank buffer (after logging a warning) or for text that fails to parse (after logging
     * the exception with the text). offset and length must lie within data.
     */
    public static JSONObject parseBytes(String fname, byte[] data, int offset, int length) {
        int data_size;
        // Drop a trailing "123a=a" or "123" marker before parsing
        if (length >= 6 && data[(offset + length) - 6] == 49 && data[(offset + length) - 5] == 50 && data[(offset + length) - 4] == 51 && data[(offset + length) - 3] == 97 && data[(offset + length) - 2] == 61 && data[(offset + length) - 1] == 97) {
            // The six-byte marker is tested first, so it wins over its three-byte tail. For
            // example, a length of 10 that ends with the marker leaves data_size 4.
            data_size = length - 6;
        } else if (length >= 3 && data[(offset + length) - 3] == 49 && data[(offset + length) - 2] == 50 && data[(offset + length) - 1] == 51) {
            data_size = length - 3;
        } else {
            data_size = length;
        }
        String data_str = new String(data, offset, data_size, StandardCharsets.UTF_8);
        // Whitespace-only content counts as empty. The warning reports data_size, which is the
        // length after the marker is cut.
        if (data_str.trim().length() == 0) {
            RENRIRIO_Android_Application.logWarning(TextBuilders.concat("[JSON_READER] empty JSON buffer fname=", fname, " offset=", offset, " len=")
                    .append(data_size).toString());
            return null;
        }
        // json is still null when the constructor throws, so the catch branch returns null.
        JSONObject json = null;
        try {
            JSONObject json2 = new JSONObject(data_str);
            json = json2;
            return json;
        } catch (Exception e) {
            RENRIRIO_Android_Application.logException(e, "./RENRIRIO_JSON_Reader.cpp", 73, data_str, "");
            return json;
        }
    }

    /**
     * Loads the named asset and parses all of it. It returns null when the loader yields no byte
     * array, and the block is released only in the non-null case, after parsing.
     */
    public static JSONObject readJsonFile(String fname) {
        ByteBlock data_raw = AssetLoader.read(fname, false);
        byte[] buff = data_raw.data;
        if (buff != null) {
            JSONObject json = parseBytes(fname, buff, 0, data_raw.length);
            data_raw.release();
            return json;
        }
        return null;
    }

    /**
     * Reads fname1 if the loader reports that it exists; otherwise it reads fname2 and returns
     * null when that gives no bytes. If the block read is empty, it is released and fname2 is read
     * instead. fname2 ends up holding the name whose bytes are parsed, so the logs in parseBytes
     * name the file actually used.
     */
    public static JSONObject readJsonFileWithFallback(String fname1, String fname2) {
        ByteBlock data_raw;
        if (AssetLoader.exists(fname1)) {
            data_raw = AssetLoader.read(fname1, false);
        } else {
            data_raw = AssetLoader.read(fname2, false);
            if (data_raw.data == null) {
                return null;
            }
            // Making fname1 equal fname2 means the later fname2 = fname1 leaves the name unchanged
            // on this path.
            fname1 = fname2;
        }
        // An empty first read falls back to fname2; on the path where only fname2 was tried,
        // fname2 is read a second time.
        if (data_raw.length == 0) {
            data_raw.release();
            data_raw = AssetLoader.read(fname2, false);
        } else {
            fname2 = fname1;
        }
        byte[] buff = data_raw.data;
        JSONObject json = null;
        if (buff != null) {
            json = parseBytes(fname2, buff, 0, data_raw.length);
            data_raw.release();
        }
        return json;
    }

    /**
     * The string counterpart of parseBytes. It strips a trailing "123a=a" (tested first) or "123",
     * then parses, and returns null for blank or invalid text. data must be non-null because
     * endsWith is called on it.
     */
    public static JSONObject parseJsonString(String fname, String data) {
        int data_size = 0;
        if (data.endsWith("123a=a")) {
            data_size = 0 + 6;
        } else if (data.endsWith("123")) {
            data_size = 0 + 3;
        }
        if (data_size > 0) {
            // Here data_size counts the characters to remove (6 or 3), unlike in parseBytes, where
            // it is the length kept.
            data = MathUtil4.cutChars(data_size, 0, data);
        }
        if (data.trim().length() == 0) {
            RENRIRIO_Android_Application.logWarning(LayoutUtil.concat("[JSON_READER] empty JSON string fname=", fname, " len=")
                    .append(data.length()).toString());
            return null;
        }
        JSONObject json = null;
        try {
            JSONObject json2 = new JSONObject(data);
            json = json2;
            return json;
        } catch (Exception e) {
            RENRIRIO_Android_Application.logException(e, "./RENRIRIO_JSON_Reader.cpp", 156, fname, data);
            return json;
        }
    }

    /**
     * Counts the entries of a JSONObject or JSONArray; any other value logs an error and yields 0.
     * A null obj throws NullPointerException while the log message is built.
     */
    public static int size(Object obj) {
        if (obj instanceof JSONObject) {
            return ((JSONObject) obj).length();
        }
        if (obj instanceof JSONArray) {
            return ((JSONArray) obj).length();
        }
        RENRIRIO_Android_Application.logError("[JSON_READER] invalid size for value: %s " + obj.toString());
        return 0;
    }

    /**
     * Maps a JSON value to a type code: 0 for null or unrecognised, 1 object, 2 array, 3 string, 4
     * Integer/Long/Short/Byte, 5 boolean, 6 Float/Double. Other Number kinds, such as BigDecimal,
     * fall through to the error log and return 0.
     */
    public static int getType(Object obj) {
        if (obj == null) {
            return 0;
        }
        if (obj instanceof JSONObject) {
            return 1;
        }
        if (obj instanceof JSONArray) {
            return 2;
        }
        if (obj instanceof String) {
            return 3;
        }
        if (obj instanceof Boolean) {
            return 5;
        }
        if (obj instanceof Number) {
            if (!(obj instanceof Integer) && !(obj instanceof Long) && !(obj instanceof Short) && !(obj instanceof Byte)) {
                if ((obj instanceof Float) || (obj instanceof Double)) {
                    return 6;
                }
            } else {
                return 4;
            }
        }
        RENRIRIO_Android_Application.logError("[JSON_READER] invalid get type for value: %s " + obj.toString());
        return 0;
    }

    /**
     * Any exception from JSONObject.put is logged instead of being thrown to the caller.
     */
    public static void putValue(JSONObject json, String key, Object val) {
        try {
            json.put(key, val);
        } catch (Exception e) {
            RENRIRIO_Android_Application.logError("[JSON_READER] invalid put object value: " + val.toString() + " for key: " + key.toString());
        }
    }

    /**
     * Builds an ANR report from the given reason and callstack text; appVersion stays null if the
     * package lookup fails. timestamp is in seconds, and fileName is the timestamp plus ".json"
     * with no prefix (for example, 42 gives 42.json), which parseReportFile reads back as
     * AnrReport.
     */
    public static final ReportData createAnrReport(String reason, String callstack) {
        ReportData report = new ReportData();
        report.type = ReportType.AnrReport;
        Context context = com.facebook.m.a();
        String pkgName = context.getPackageName();
        String appVersion = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            if (packageInfo != null) {
                appVersion = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        report.appVersion = appVersion;
        report.reason = reason;
        report.callstack = callstack;
        report.timestamp = System.currentTimeMillis() / 1000;
        report.fileName = new StringBuffer("").append(String.valueOf(report.timestamp)).append(".json").toString();
        return report;
    }

    /**
     * Builds a report of the given type from a throwable. reason is the direct cause's toString
     * when a cause exists, and otherwise the throwable's own.
     */
    public static final ReportData createReport(Throwable th, ReportType type) {
        String STR;
        ReportData report = new ReportData();
        report.type = type;
        Context context = com.facebook.m.a();
        String pkgName = context.getPackageName();
        String appVersion = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            if (packageInfo != null) {
                appVersion = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        report.appVersion = appVersion;
        report.reason = th.getCause() == null ? th.toString() : th.getCause().toString();
        JSONArray callstackArray = new JSONArray();
        Throwable throwable = th;
        Throwable previous = null;
        // Collect the stack traces of the whole cause chain
        while (throwable != null && throwable != previous) {
            StackTraceElement[] callstackList = throwable.getStackTrace();
            for (StackTraceElement stackTraceElement : callstackList) {
                callstackArray.put(stackTraceElement.toString());
            }
            previous = throwable;
            throwable = throwable.getCause();
        }
        report.callstack = callstackArray.toString();
        report.timestamp = System.currentTimeMillis() / 1000;
        StringBuffer fileNameBuffer = new StringBuffer();
        // ReportTypeMappings turns the ordinal into a case number, so the cases are not the
        // ordinals themselves. Each prefix matches one that parseReportFile tests, and case 2 has
        // none, like ANR names. For example, crash_log_ with timestamp 42 gives crash_log_42.json.
        switch (ReportTypeMappings.$EnumSwitchMapping$0[type.ordinal()]) {
            case 1:
                STR = "analysis_log_";
                break;
            case 2:
                STR = "";
                break;
            case 3:
                STR = "crash_log_";
                break;
            case 4:
                STR = "shield_log_";
                break;
            case 5:
                STR = "thread_check_log_";
                break;
            default:
                STR = "Unknown";
                break;
        }
        report.fileName = fileNameBuffer.append(STR).append(String.valueOf(report.timestamp)).append(".json").toString();
        return report;
    }

    /**
     * Compares a declared Content-Length with the number of bytes actually received. A null or
     * negative declared length skips the check, and so does IDENTITY encoding. Otherwise any
     * difference throws IllegalStateException; for example, 10 declared with 8 received.
     */
    public static final void validateContentLength(Long contentLength, long contentLengthFromBody, EncodingType encodingType) {
        if (contentLength != null && contentLength.longValue() >= 0) {
            EncodingType obj = EncodingType.DEFAULT;
            if (!encodingType.equals(EncodingType.IDENTITY) && contentLength.longValue() != contentLengthFromBody) {
                throw new IllegalStateException(("Content-Length mismatch: expected " + contentLength + " bytes, but received " + contentLengthFromBody + " bytes").toString());
            }
        }
    }

    // Draws concentric square rings around the center, then the orientation marks
    public static void drawFinderPattern(BitGrid matrix, int center, int size) {
        // Ring half-widths step by 2 from 0 to below size, which leaves a one-cell gap between
        // rings. For example, size 5 draws half-widths 0, 2 and 4. Each ring sets all four edges
        // from center-i to center+i.
        for (int i = 0; i < size; i += 2) {
            int limit = center - i;
            int limit2 = center + i;
            for (int j = limit; j <= limit2; j++) {
                matrix.set(j, limit);
                matrix.set(j, limit2);
                matrix.set(limit, j);
                matrix.set(limit2, j);
            }
        }
        // The marks sit on the corners of the square of half-width size: three cells around
        // (start,start), two at (end,start) and (end,start+1), and one at (end,end-1).
        int start = center - size;
        matrix.set(start, start);
        matrix.set(start + 1, start);
        matrix.set(start, start + 1);
        int end = center + size;
        matrix.set(end, start);
        matrix.set(end, start + 1);
        matrix.set(end, end - 1);
    }

    /**
     * Packs stuffedBits into wordSize-bit words in an array sized for totalBits/wordSize words,
     * then hands the array to the encoder with a count of totalWords - messageSize. The output
     * starts with totalBits % wordSize zero bits followed by every word, so it is exactly
     * totalBits long. For example, with totalBits 100 and wordSize 8 there are 12 words and 4 pad
     * bits; 40 stuffed bits fill 5 words and leave 7.
     */
    public static BitBuffer addErrorCorrection(BitBuffer stuffedBits, int totalBits, int wordSize) {
        int messageSize = stuffedBits.size / wordSize;
        GaloisField field;
        // Only word sizes 4, 6, 8, 10 and 12 have a field; any other size reaches
        // Preconditions2.fail and returns null.
        switch (wordSize) {
            case 4:
                field = GaloisField.FIELD_16;
                break;
            case 6:
                field = GaloisField.FIELD_64;
                break;
            case 8:
                field = GaloisField.FIELD_256;
                break;
            case 10:
                field = GaloisField.FIELD_1024;
                break;
            case 12:
                field = GaloisField.FIELD_4096;
                break;
            default:
                Preconditions2.fail("Unsupported word size " + String.valueOf(wordSize));
                return null;
        }
        ReedSolomonEncoder rs = new ReedSolomonEncoder(field);
        int totalWords = totalBits / wordSize;
        int[] messageWords = new int[totalWords];
        int messageSize2 = stuffedBits.size / wordSize;
        for (int i2 = 0; i2 < messageSize2; i2++) {
            int value = 0;
            for (int j = 0; j < wordSize; j++) {
                // Bit j of word i2 goes to position wordSize-1-j, so the first bit read becomes
                // the highest bit.
                value |= stuffedBits.get((wordSize * i2) + j) ? 1 << ((wordSize - j) - 1) : 0;
            }
            messageWords[i2] = value;
        }
        rs.correctErrors(totalWords - messageSize, messageWords);
        int startPad = totalBits % wordSize;
        BitBuffer messageBits = new BitBuffer();
        messageBits.appendBits(0, startPad);
        for (int messageWord : messageWords) {
            messageBits.appendBits(messageWord, wordSize);
        }
        return messageBits;
    }

    /**
     * Applies the fold operation to the accumulator and this single element.
     */
    public static Object invokeWith(ContextElement element, Object initial, FoldOperation operation) {
        return operation.invoke(initial, element);
    }

    /**
     * Returns element when its key equals key, and null otherwise.
     */
    public static ContextElement filterByKey(ContextElement element, ContextKey key) {
        return Equality.areEqual(element.getKey(), key) ? element : null;
    }

    /**
     * Parses configString into a map and dispatches on the normalized action. Cases 1 and 6 show
     * proactive messages, 2 shows the FAQ list, and 3 and 4 open a FAQ section or a single FAQ
     * using actionData as the id, falling back to the list when it is empty. Case 5 opens
     * actionData as a browsable deep link, 7 starts app rating, and any other code does nothing.
     */
    public static void handleFaqAction(Context context, ComponentContainer container, String configString, HashMap<String, Object> proactiveAnalyticsData, String actionString, String actionData) {
        HashMap<String, Object> config = HelpshiftLogger.parseMap(configString);
        switch (LayoutUtil.resolveAction(MathUtil3.normalize(actionString))) {
            case 1:
            case 6:
                setProactiveConfig(container, config, proactiveAnalyticsData);
                ProactiveMessages.show(context, config, true);
                return;
            case 2:
                showFaqs(context, container, config, proactiveAnalyticsData);
                return;
            case 3: {
                if (StringUtils.isEmpty(actionData)) {
                    showFaqs(context, container, config, proactiveAnalyticsData);
                    return;
                }
                setProactiveConfig(container, config, proactiveAnalyticsData);
                HelpshiftLogger.debug("", "showFAQSection is called with sectionId" + actionData + " & config: " + config + " \n Is proactive? : true", null);
                if (StringUtils.isEmpty(actionData)) {
                    HelpshiftLogger.warn("", "Invalid FAQ Section ID. Ignoring call to showFAQSection API.", null);
                    return;
                }
                // The SDK core is refreshed before the task is queued. ShowFaqTask gets 1 here for
                // a section and 0 in case 4 for a single FAQ.
                HelpshiftSdk sdk = HelpshiftSdk.instance;
                sdk.core.refresh();
                sdk.dispatcher.dispatch(new ShowFaqTask(config, context, actionData, 1));
                return;
            }
            case 4: {
                if (StringUtils.isEmpty(actionData)) {
                    showFaqs(context, container, config, proactiveAnalyticsData);
                    return;
                }
                setProactiveConfig(container, config, proactiveAnalyticsData);
                HelpshiftLogger.debug("", "showSingleFAQ() is called with publishId" + actionData + " & config: " + config + " \n Is proactive? : true", null);
                if (StringUtils.isEmpty(actionData)) {
                    HelpshiftLogger.warn("", "Invalid FAQ ID. Ignoring call to showSingleFAQ API.", null);
                    return;
                }
                HelpshiftSdk sdk = HelpshiftSdk.instance;
                sdk.core.refresh();
                sdk.dispatcher.dispatch(new ShowFaqTask(config, context, actionData, 0));
                return;
            }
            case 5:
                setProactiveConfig(container, config, proactiveAnalyticsData);
                if (!StringUtils.isEmpty(actionData)) {
                    Uri deepLinkUri = Uri.parse(actionData);
                    Intent startIntent = new Intent("android.intent.action.VIEW", deepLinkUri);
                    startIntent.addCategory("android.intent.category.BROWSABLE");
                    startIntent.addCategory("android.intent.category.DEFAULT");
                    // The extra holds a new HashMap copy, so later changes to config do not reach
                    // the intent.
                    startIntent.putExtra("config", new HashMap(config));
                    startActivityLogged(context, startIntent);
                    return;
                }
                return;
            case 7:
                AppRater.rate(context);
                return;
            default:
                return;
        }
    }

    /**
     * Adds the analytics data to config, refreshes the SDK core, then queues a DispatchRunnable
     * carrying code 2 and the config.
     */
    public static void showFaqs(Context context, ComponentContainer container, HashMap<String, Object> config, HashMap<String, Object> proactiveAnalyticsData) {
        setProactiveConfig(container, config, proactiveAnalyticsData);
        HelpshiftLogger.debug("", "showFAQs is called with config: " + config + " \n Is proactive? true", null);
        HelpshiftSdk sdk = HelpshiftSdk.instance;
        sdk.core.refresh();
        sdk.dispatcher.dispatch(new DispatchRunnable(2, config, context));
    }

    /**
     * Gives the same result as Float.hashCode(value), the float's bit pattern as an int, computed
     * through a boxed Float.
     */
    public static int hashFloat(float value) {
        return Float.valueOf(value).hashCode();
    }

    /**
     * Rebuilds a report from a saved file. The type comes from the name prefix, and the other
     * fields come from JSON that ReportJsonReader reads by the bare file name. When that JSON is
     * null, only fileName and type are set.
     */
    public static final ReportData parseReportFile(File file) {
        ReportType type;
        ReportData report = new ReportData();
        String title = file.getName();
        report.fileName = title;
        // The report type is derived from the file name prefix
        if (StringMatcher.startsWith(title, "crash_log_", false)) {
            type = ReportType.CrashReport;
        } else if (StringMatcher.startsWith(title, "shield_log_", false)) {
            type = ReportType.CrashShield;
        } else if (StringMatcher.startsWith(title, "thread_check_log_", false)) {
            type = ReportType.ThreadCheck;
        } else if (StringMatcher.startsWith(title, "analysis_log_", false)) {
            type = ReportType.Analysis;
        } else {
            // Every string starts with the empty prefix, so any name without one of the prefixes
            // above is typed AnrReport, which matches the bare timestamp names from
            // createAnrReport.
            type = StringMatcher.startsWith(title, "", false) ? ReportType.AnrReport : ReportType.Unknown;
        }
        report.type = type;
        JSONObject json = ReportJsonReader.readJson(title);
        if (json != null) {
            // Missing keys fall back: timestamp to 0, the string fields to null and feature_names
            // to null.
            report.timestamp = json.optLong("timestamp", 0);
            report.appVersion = json.optString("app_version", null);
            report.reason = json.optString("reason", null);
            report.callstack = json.optString("callstack", null);
            report.featureNames = json.optJSONArray("feature_names");
        }
        return report;
    }

    /**
     * The converse of filterByKey: an element whose key matches is replaced by
     * EmptyContext.INSTANCE, and any other element is returned as is.
     */
    public static CoroutineContextElement filterByKeyOrEmpty(ContextElement element, ContextKey key) {
        return Equality.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    /**
     * isEmpty is cleared only after peek succeeds, so only an EOFException thrown by peek counts
     * as empty input; one thrown during the read becomes a JsonSyntaxException. EOFException and
     * MalformedJsonException are caught before IOException, their superclass, so other I/O errors
     * alone become JsonIOException.
     */
    public static JsonTreeNode parseJsonElement(JsonReader jsonReader) {
        boolean isEmpty = true;
        try {
            jsonReader.peek();
            isEmpty = false;
            return JsonElementAdapters.read(jsonReader);
        } catch (EOFException e) {
            // An empty document reads as JSON null
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            return JsonNullJVM.INSTANCE;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    /**
     * Combining the element with context is delegated wholly to StringUtils.combine.
     */
    public static CoroutineContextElement filterByKeyWith(ContextElement element, CoroutineContextElement context) {
        return StringUtils.combine(element, context);
    }

    /**
     * Wraps the head segment's unread bytes, from pos up to limit, as a ByteBuffer over the same
     * array for callback, then skips as many bytes as the buffer's position advanced. An empty
     * buffer goes to Preconditions2.fail.
     */
    public static final void readFromBuffer(ByteSource source, Callback1 callback) {
        BufferData buffer = source.getBuffer();
        if (buffer.exhausted()) {
            Preconditions2.fail("Buffer is empty");
            return;
        }
        BufferSegment segment = buffer.head;
        byte[] forRead = segment.data;
        int readPosition = segment.pos;
        int i = segment.limit;
        ByteBuffer byteBuffer = ByteBuffer.wrap(forRead, readPosition, i - readPosition);
        callback.invoke(byteBuffer);
        int result = byteBuffer.position();
        // ByteBuffer.wrap starts the position at the offset, so readPosition is subtracted. For
        // example, pos 10 with 5 bytes read leaves position 15, which gives consumed 5. A negative
        // value, or one above segment.size(), is reported and nothing is skipped.
        int consumed = result - readPosition;
        if (consumed != 0) {
            if (consumed < 0) {
                Diagnostics.report("Returned negative read bytes count");
            } else if (consumed <= segment.size()) {
                buffer.skip(consumed);
            } else {
                Diagnostics.report("Returned too many bytes");
            }
        }
    }

    public static void setProactiveConfig(ComponentContainer container, HashMap<String, Object> inputConfig, HashMap<String, Object> proactiveAnalyticsData) {
        HashMap proactiveConfig = new HashMap();
        if (!StringUtils.isEmptyMap(proactiveConfig) && container != null) {
            proactiveConfig.put("source", "api");
            String value = HelpshiftLogger.encodeMap(proactiveConfig);
            ((UserProperties) container.userProperties).setString("localProactiveConfig", value);
        }
        // proactiveAnalyticsData is always stored in inputConfig under this key, replacing any
        // earlier value.
        inputConfig.put("proactiveNotificationAnalyticsData", proactiveAnalyticsData);
    }

    /**
     * Returns a read-only list: the shared empty instance for size 0, a singleton of
     * ListJoiner.single(list) for size 1, and otherwise an unmodifiable wrapper over a copy, so
     * later changes to list do not show through.
     */
    public static final List toImmutableList(ArrayList list) {
        List result = null;
        switch (list.size()) {
            case 0:
                return EmptyImmutableList.INSTANCE;
            case 1:
                result = Collections.singletonList(ListJoiner.single(list));
                break;
            default:
                result = Collections.unmodifiableList(new ArrayList<>(list));
                break;
        }
        return result;
    }

    /**
     * Works like toImmutableList for maps. The LinkedHashMap copy keeps the source's iteration
     * order and is detached from map.
     */
    public static final Map toImmutableMap(Map map) {
        int size = map.size();
        Map target = null;
        switch (size) {
            case 0:
                return EmptyImmutableMap.INSTANCE;
            case 1:
                Map.Entry entry = (Map.Entry) ListJoiner.first(map.entrySet());
                target = Collections.singletonMap(entry.getKey(), entry.getValue());
                break;
            default:
                target = Collections.unmodifiableMap(new LinkedHashMap<>(map));
                break;
        }
        return target;
    }

    /**
     * Cuts binary into words of dataCodewordsNumber bits, most significant bit first, and fills
     * positions past the end with 1 bits. allOnesMask covers every bit except the lowest; for
     * example, 6 gives 0b111110, which is 62.
     */
    public static BitBuffer encodeBitStream(BitBuffer binary, int dataCodewordsNumber) {
        BitBuffer stuffedBits = new BitBuffer();
        int dataSize = binary.size;
        int allOnesMask = (1 << dataCodewordsNumber) - 2;
        int i = 0;
        while (i < dataSize) {
            int word = 0;
            for (int j = 0; j < dataCodewordsNumber; j++) {
                if (i + j >= dataSize || binary.get(i + j)) {
                    word = (1 << ((dataCodewordsNumber - 1) - j)) | word;
                }
            }
            // Words that are all ones or all zeros get a stuffed bit and consume one bit less
            if ((word & allOnesMask) == allOnesMask) {
                // A word whose upper bits are all ones gets a last bit of 0, and i steps back by
                // one so that bit is read again as the first bit of the next word. For example,
                // the 4-bit word 1111 is written as 1110.
                stuffedBits.appendBits(word & allOnesMask, dataCodewordsNumber);
                i--;
            } else if ((word & allOnesMask) == 0) {
                // Likewise, upper bits that are all zeros get a last bit of 1; for example, 0000
                // is written as 0001.
                stuffedBits.appendBits(word | 1, dataCodewordsNumber);
                i--;
            } else {
                stuffedBits.appendBits(word, dataCodewordsNumber);
            }
            i += dataCodewordsNumber;
        }
        return stuffedBits;
    }

    /**
     * The call is logged before the null check, and the activity is started only for a non-null
     * intent.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
