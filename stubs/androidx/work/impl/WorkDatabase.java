// Stand-in for androidx.work.impl.WorkDatabase (AndroidX, not served here): only the members the fragments use.
package androidx.work.impl;

public class WorkDatabase {
    public void runInTransaction(java.lang.Object arg0) {
    }
}
