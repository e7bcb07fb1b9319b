// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class TransactionRunnable {
    public TransactionRunnable(androidx.work.impl.WorkDatabase arg0, java.lang.String arg1, androidx.work.impl.WorkManagerImpl arg2, int arg3) {
    }
}
