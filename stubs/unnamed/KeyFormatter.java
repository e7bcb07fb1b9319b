// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class KeyFormatter {
    /** The text as a key (or, with asValue, as a value); this build keeps it as given. */
    public static String format(String text, boolean asValue) {
        return text;
    }
}
