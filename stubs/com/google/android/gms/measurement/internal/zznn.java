// Stand-in for Play services measurement's zznn (not served here; an obfuscated name): only the members this project calls.
// Play services measurement does not run here; nothing creates these components. i holds the first-run time.
package com.google.android.gms.measurement.internal;

public class zznn {
    public final zzpg a;
    public final Slot i = new Slot();

    public zznn(zzpg controller) {
        this.a = controller;
    }

    public void K() {
    }

    /** A stored long. */
    public static final class Slot {
        private long value;

        public long a() {
            return value;
        }

        public void b(long v) {
            value = v;
        }
    }
}
