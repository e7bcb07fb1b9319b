// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class TimeResult {
    public TimeResult(java.lang.Object arg0, long arg1) {
    }
    public java.lang.Object time;
}
