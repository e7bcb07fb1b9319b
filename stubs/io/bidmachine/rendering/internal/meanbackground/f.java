// Stand-in for the BidMachine SDK's f (not served here; an obfuscated name): only the members this project calls.
// BidMachine's renderer does not run here; nothing creates these objects.
package io.bidmachine.rendering.internal.meanbackground;

public class f {
    public final Integer value;

    public f(Integer value) {
        this.value = value;
    }
}
