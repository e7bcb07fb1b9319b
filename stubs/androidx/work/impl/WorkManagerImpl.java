// Stand-in for androidx.work.impl.WorkManagerImpl (AndroidX, not served here): only the members the fragments use.
package androidx.work.impl;

public class WorkManagerImpl {
    public androidx.work.impl.WorkDatabase c;
    public java.lang.Object b;
    public java.lang.Object e;
}
