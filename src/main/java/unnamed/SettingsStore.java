/*
 * Base for settings stores whose subclasses supply init, update, release and buildResult, while
 * load passes the output of buildResult through Backend.wrap. The variant-2 constructor pairs a
 * ConcurrentHashMap of values with a converter object in backend. getBoolean, getInt and getString
 * cast values and backend to exactly those types, so they work only on stores built that way. Each
 * typed getter tries direct type checks first and falls back to parsing text, and returns a
 * default when nothing gives a value.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SettingsStore implements Settings {

    public Object backend;
    public final Object values;

    /**
     * Any variant other than 2 leaves backend null and puts a LookupHolder in values, so the typed
     * getters below fail with ClassCastException.
     */
    public SettingsStore(int variant) {
        switch (variant) {
            case 2: {
                // Key-value store backed by a map and a value converter
                ConcurrentHashMap<Object, Object> map = new ConcurrentHashMap<>();
                io.bidmachine.rendering.internal.view.f converter = new io.bidmachine.rendering.internal.view.f();
                converter.b = new io.bidmachine.media3.exoplayer.mediacodec.s(24);
                this.values = map;
                this.backend = converter;
                return;
            }
            default:
                this.values = new LookupHolder(this);
                return;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        io.bidmachine.rendering.internal.view.f converter = (io.bidmachine.rendering.internal.view.f) this.backend;
        // An absent key yields defaultValue itself, which the Boolean check then returns directly.
        Object value = lookup(key, defaultValue);
        io.bidmachine.media3.exoplayer.mediacodec.s parser = (io.bidmachine.media3.exoplayer.mediacodec.s) converter.b;
        Boolean target = null;
        if (value != null) {
            Boolean direct;
            if (value instanceof Boolean) {
                direct = (Boolean) value;
            } else {
                direct = null;
            }
            if (direct != null) {
                target = direct;
            } else {
                // Fall back to parsing the value's text form
                String text = parser.E(value);
                if (text != null) {
                    try {
                        // Boolean.valueOf never throws and gives true only for "true" in any
                        // letter case, so text such as "yes" returns false, not defaultValue.
                        target = Boolean.valueOf(text);
                    } catch (Exception e) {
                        io.bidmachine.core.a.i(e);
                    }
                }
            }
        }
        if (target != null) {
            return target;
        }
        return defaultValue;
    }

    @Override
    public Result load(UserProperties props) {
        return Backend.wrap(this.buildResult(props));
    }

    public int getInt(String key) {
        io.bidmachine.rendering.internal.view.f converter = (io.bidmachine.rendering.internal.view.f) this.backend;
        Object value = this.lookup(key, 0);
        io.bidmachine.media3.exoplayer.mediacodec.s parser = (io.bidmachine.media3.exoplayer.mediacodec.s) converter.b;
        Integer target = null;
        if (value != null) {
            // The checks go in a fixed order: parser.D first, then a Double, then parser.C, and
            // only after all three fail the text from parser.E.
            Integer asInteger = parser.D(value);
            if (asInteger != null) {
                target = asInteger;
            } else {
                Double asDouble;
                if (value instanceof Double) {
                    asDouble = (Double) value;
                } else {
                    asDouble = null;
                }
                if (asDouble != null) {
                    // intValue truncates toward zero, so 3.9 gives 3 and -3.9 gives -3.
                    target = asDouble.intValue();
                } else {
                    Float asFloat = parser.C(value);
                    if (asFloat != null) {
                        target = asFloat.intValue();
                    } else {
                        // Fall back to parsing the value's text form
                        String text = parser.E(value);
                        if (text != null) {
                            try {
                                // Text that is not a plain integer, such as "abc", makes
                                // Integer.valueOf throw; the exception goes to the static handler
                                // and the method returns 0.
                                target = Integer.valueOf(text);
                            } catch (Exception e) {
                                io.bidmachine.core.a.i(e);
                            }
                        }
                    }
                }
            }
        }
        if (target != null) {
            return target;
        }
        return 0;
    }

    public Object lookup(Object key, Object defaultValue) {
        ConcurrentHashMap<?, ?> map = (ConcurrentHashMap<?, ?>) this.values;
        // ConcurrentHashMap rejects null keys, so a null key makes containsKey throw
        // NullPointerException.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getString(String key) {
        // An absent key hands null to the backend's e.
        return ((io.bidmachine.rendering.internal.view.f) this.backend).e(lookup(key, null));
    }

    /**
     * This form stores a Backend and a name string, so the map-based getters cannot be used on
     * stores built with it.
     */
    public SettingsStore(Backend backend, String name) {
        this.backend = backend;
        this.values = name;
    }

    public abstract void init();

    public abstract void update();

    public abstract void release();

    public abstract RawResult buildResult(UserProperties props);
}
