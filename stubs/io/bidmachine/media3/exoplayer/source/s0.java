// Stand-in for BidMachine's renamed copy of Media3's s0 (not served here; an obfuscated name): only the members this project calls.
// A 64 KiB segment of sample data: b its start, c its end, d its allocation, e the next segment. R8 merged a
// session timer into the same class: a(...) updates it, and b/c are also its two clock readings (nothing runs it here).
package io.bidmachine.media3.exoplayer.source;

public class s0 {
    public static final int SEGMENT_LENGTH = 65536;

    public long b;
    public long c;
    public Object d;
    public Object e;

    public s0(long start) {
        this.b = start;
        this.c = start + SEGMENT_LENGTH;
    }

    public void a(long duration, boolean flag1, boolean flag2) {
    }
}
