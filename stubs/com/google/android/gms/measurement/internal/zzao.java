// Stand-in for Play services measurement's zzao (not served here; an obfuscated name): only the members this project calls.
// A parcel of an app's stored data (a Bundle), as CallableTask returns it.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzao {
    public final Bundle a;

    public zzao(Bundle data) {
        this.a = data;
    }
}
