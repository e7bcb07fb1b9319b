package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.GZIPInputStream;

/** Outlined string, map and context helpers; blank text counts as empty. */
public final class StringUtils {
    /** The shared background executor; each SDK start replaces it. */
    public static ScheduledExecutorService executor;

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEmptyText(String text) {
        return isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isNotBlank(String text) {
        return !isEmpty(text);
    }

    public static boolean isNullOrEmpty(Object value) {
        return value == null || isEmpty(value.toString());
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyMap(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyList(Collection list) {
        return list == null || list.isEmpty();
    }

    public static String valueOrEmpty(String text) {
        return text == null ? "" : text;
    }

    /** "true" or "false": whether the text is empty. */
    public static String toDisplayString(String text) {
        return String.valueOf(isEmpty(text));
    }

    public static Object getOrDefault(String key, Object fallback, Map map) {
        return map.containsKey(key) ? map.get(key) : fallback;
    }

    /** Drops the entries whose value is empty. */
    public static void removeEmptyValues(Map<String, String> map) {
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            if (isEmpty(iterator.next().getValue())) {
                iterator.remove();
            }
        }
    }

    public static String joinPath(String directory, String name) {
        return directory + File.separator + name;
    }

    /** A cache file name for a URL: a hash of path and query, keeping the path's extension. */
    public static String fileNameFor(String path, String query) {
        String key = query == null ? path : path + "?" + query;
        String name = Integer.toHexString(key.hashCode());
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? name + path.substring(dot) : name;
    }

    /** Gunzips the data into UTF-8 text. */
    public static String decompress(byte[] data) throws IOException {
        GZIPInputStream input = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) > 0) {
                output.write(buffer, 0, count);
            }
        } finally {
            input.close();
        }
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * element + context: every element of context is added to element, replacing one of the same
     * key. The empty context adds nothing.
     */
    public static CoroutineContextElement combine(ContextElement element, CoroutineContextElement context) {
        if (context == EmptyContext.INSTANCE) {
            return element;
        }
        return (CoroutineContextElement) context.fold(element, new AddElement());
    }

    /** The fold step of combine: the accumulated context without the element's key, plus the element. */
    static final class AddElement implements FoldOperation {
        @Override
        public Object invoke(Object accumulated, Object added) {
            ContextElement element = (ContextElement) added;
            CoroutineContextElement rest = ((CoroutineContextElement) accumulated).minusKey(element.getKey());
            return rest == EmptyContext.INSTANCE ? element : new Combined(rest, element);
        }
    }

    /** A context of more than one element: the rest and the element added last. */
    static final class Combined implements CoroutineContextElement {
        final CoroutineContextElement rest;
        final ContextElement element;

        Combined(CoroutineContextElement rest, ContextElement element) {
            this.rest = rest;
            this.element = element;
        }

        @Override
        public Object fold(Object initial, FoldOperation operation) {
            return operation.invoke(this.rest.fold(initial, operation), this.element);
        }

        @Override
        public ContextElement get(ContextKey key) {
            ContextElement found = this.element.get(key);
            return found != null ? found : this.rest.get(key);
        }

        @Override
        public CoroutineContextElement minusKey(ContextKey key) {
            if (this.element.get(key) != null) {
                return this.rest;
            }
            CoroutineContextElement rest = this.rest.minusKey(key);
            if (rest == this.rest) {
                return this;
            }
            return rest == EmptyContext.INSTANCE ? this.element : new Combined(rest, this.element);
        }

        @Override
        public CoroutineContextElement plus(CoroutineContextElement context) {
            return context == EmptyContext.INSTANCE ? this : (CoroutineContextElement) context.fold(this, new AddElement());
        }
    }
}
