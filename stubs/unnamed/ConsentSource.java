// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ConsentSource {
    public static unnamed.ConsentSource TCF;
    public static unnamed.ConsentSource API;
    public static unnamed.ConsentSource MANIFEST;
    public static java.lang.Object UNSET;
    public static java.lang.Object INITIALIZATION;
    public java.lang.Object code;
}
