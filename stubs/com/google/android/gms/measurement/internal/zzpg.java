// Stand-in for com.google.android.gms.measurement.internal.zzpg (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzpg {
    public void B(java.lang.String arg0, int arg1, java.lang.Object arg2, byte[] arg3, java.lang.Object arg4) {
    }
    public void W() {
    }
    public java.lang.Object i;
    // Added for TaskRunner: the upload controller's parts (b the app id holder, f the upload receiver, j the config
    // loader, l the hook, n whether it is initialized, s/t the parts counted), and U() checks a part was created.
    public Object b;
    public zzok f;
    public zznn j;
    public zzhk l;
    public int s;
    public int t;
    public final java.util.concurrent.atomic.AtomicBoolean n = new java.util.concurrent.atomic.AtomicBoolean();
    public zzhz c() {
        return new zzhz();
    }
    public zzgu b() {
        return new zzgu();
    }
    public com.google.android.gms.common.util.Clock f() {
        return new com.google.android.gms.common.util.Clock();
    }
    public void N() {
    }
    public static void U(Object part) {
        if (part == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }
}
