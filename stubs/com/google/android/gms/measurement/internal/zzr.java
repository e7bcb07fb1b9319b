// Stand-in for Play services measurement's zzr (not served here; an obfuscated name): only the members this project calls.
// A consent snapshot.
package com.google.android.gms.measurement.internal;

public class zzr {
}
