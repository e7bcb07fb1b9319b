// Stand-in for com.google.android.gms.measurement.internal.zzpg (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzpg {
    public void B(String arg0, int arg1, Object arg2, byte[] arg3, Object arg4) {
    }
    public void W() {
    }
    public unnamed.ValueHolder i;
    // Added for TaskRunner: e the network watcher, g the data collector, f0() the part that holds the app id (e).
    public unnamed.ConnectionWatcher e;
    public unnamed.DataCollector g;
    public final AppIdHolder appIdHolder = new AppIdHolder();

    public AppIdHolder f0() {
        return appIdHolder;
    }

    public static final class AppIdHolder {
        public Object e;
    }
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
    // Added for CallableTask: d is the event store; d(appId) the consent settings stored for an app, q0(appId) its
    // stored data and d0(request) its record (nothing is stored here: empty settings, data and record).
    public unnamed.EventStore d;
    public zzjl d(String appId) {
        return new zzjl();
    }
    public android.os.Bundle q0(String appId) {
        return new android.os.Bundle();
    }
    public AppRecord d0(zzr request) {
        return new AppRecord();
    }

    /** An app's stored record; F() is its app instance id (none here). */
    public static final class AppRecord {
        public String appInstanceId;

        public String F() {
            return appInstanceId;
        }
    }
}
