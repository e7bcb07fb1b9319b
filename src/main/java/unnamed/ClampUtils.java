package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.renririo.chinese.solitaire.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Outlined range, clamp and channel helpers. */
public final class ClampUtils {
    /** The value limited to [min, max]. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int coerceIn(int value, int min, int max) {
        return clamp(value, min, max);
    }

    /** The indices from start up to, not including, end. */
    public static List<Integer> range(int start, int end) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = start; i < end; i++) {
            list.add(Integer.valueOf(i));
        }
        return list;
    }

    /**
     * Remote config's in-app defaults: res/xml/remote_config_defaults.xml, a defaultsMap of
     * entries, each a key and its value (the JSON text of one config). A resource that cannot be
     * read gives the entries read so far.
     */
    public static HashMap loadDefaults(Context context) {
        HashMap defaults = new HashMap();
        try {
            XmlResourceParser parser = context.getResources().getXml(R.xml.remote_config_defaults);
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    // An entry is kept only with both its key and its value.
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        } else {
                            Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlResourceParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        return defaults;
    }

    /** The range start..end - 1 with step 1 (empty when end <= start). */
    public static IndexRange until(int start, int end) {
        return new IndexRange(start, end - 1, 1);
    }

    /**
     * A buffered channel. capacity is the element count to hold; the negative codes (buffered,
     * conflated) hold 64 and 1. mask is the default-argument mask of the call and is not needed.
     */
    public static Channel createChannel(int capacity, int mask, BufferOverflow overflow) {
        return new QueueChannel(capacity == -1 ? 1 : capacity < 0 ? 64 : capacity, overflow);
    }

    /** A channel whose sends go to a bounded queue; a full queue drops by its overflow rule. */
    static final class QueueChannel implements Channel {
        final ArrayDeque<Object> queue = new ArrayDeque<>();
        final int capacity;
        final BufferOverflow overflow;

        QueueChannel(int capacity, BufferOverflow overflow) {
            this.capacity = capacity;
            this.overflow = overflow;
        }

        @Override
        public synchronized Object send(Object element) {
            if (this.queue.size() >= this.capacity) {
                if (this.overflow == BufferOverflow.DROP_LATEST) {
                    return kotlin.Unit.INSTANCE;
                }
                if (this.overflow == BufferOverflow.DROP_OLDEST) {
                    this.queue.pollFirst();
                }
            }
            this.queue.addLast(element);
            return kotlin.Unit.INSTANCE;
        }
    }
}
