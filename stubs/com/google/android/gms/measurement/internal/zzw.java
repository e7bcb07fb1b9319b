// Stand-in for Play services measurement's zzw (not served here; an obfuscated name): only the members this project calls.
// Play services measurement does not run here; nothing creates these components.
package com.google.android.gms.measurement.internal;

public class zzw {
    public zzic a;
}
