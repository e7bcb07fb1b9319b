// Stand-in for androidx.work.impl.Schedulers (AndroidX, not served here): only the members the fragments use.
package androidx.work.impl;

public class Schedulers {
    public static void b(java.lang.Object arg0, androidx.work.impl.WorkDatabase arg1, java.lang.Object arg2) {
    }
}
