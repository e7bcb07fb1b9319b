// Stand-in for androidx.work.impl.Schedulers (AndroidX, not served here): only the members the fragments use.
package androidx.work.impl;

public class Schedulers {
    public static void b(Object arg0, WorkDatabase arg1, Object arg2) {
    }
}
