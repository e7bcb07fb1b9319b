// Stand-in for Play services measurement's zzph (not served here; an obfuscated name): only the members this project calls.
package com.google.android.gms.measurement.internal;

public class zzph {
}
