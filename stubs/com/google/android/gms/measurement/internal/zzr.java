// Stand-in for Play services measurement's zzr (not served here; an obfuscated name): only the members this project calls.
// A consent snapshot of an app (the request the measurement service receives).
package com.google.android.gms.measurement.internal;

public class zzr {
    // Added for CallableTask: b is the app id, t the consent settings as stored text.
    public String b;
    public String t;
}
