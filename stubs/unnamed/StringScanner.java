// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class StringScanner {
    public static int lastIndex(CharSequence text) {
        return text.length() - 1;
    }
    public static java.lang.Object indexOfAny(java.lang.String arg0, char[] arg1, int arg2, boolean arg3) {
        return null;
    }
}
