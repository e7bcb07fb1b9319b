/*
 * Holds shared charset constants for the program. The static block looks up UTF-8, US-ASCII and
 * ISO-8859-1 and keeps them, and it also looks up the three UTF-16 forms without storing them.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets {
    /**
     * Both mutable fields start as null, and volatile makes a write from one thread visible to
     * readers on others.
     */
    public static volatile Charset defaultCharset;
    public static volatile Charset fallbackCharset;
    public static final Charset UTF_8;
    public static final Charset US_ASCII;
    public static final Charset ISO_8859_1;

    static {
        // Charset.forName throws when a name is unsupported, so class initialisation fails instead
        // of leaving a constant unset.
        Charset utf8 = Charset.forName("UTF-8");
        utf8.getClass();
        UTF_8 = utf8;
        Charset.forName("UTF-16").getClass();
        Charset.forName("UTF-16BE").getClass();
        Charset.forName("UTF-16LE").getClass();
        Charset usAscii = Charset.forName("US-ASCII");
        usAscii.getClass();
        US_ASCII = usAscii;
        Charset iso88591 = Charset.forName("ISO-8859-1");
        iso88591.getClass();
        ISO_8859_1 = iso88591;
    }
}
