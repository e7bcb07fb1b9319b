// Stand-in for androidx.work.impl.WorkManagerImpl (AndroidX, not served here): only the members the fragments use.
package androidx.work.impl;

public class WorkManagerImpl {
    public WorkDatabase c;
    public Object b;
    public Object e;
}
