// Stand-in for the BidMachine SDK's p (not served here; an obfuscated name): only the members this project calls.
// BidMachine's renderer does not run here; nothing creates these objects.
package io.bidmachine.rendering.internal.meanbackground;

public class p {
    public p(int id, Object first, Object second, Object third) {
    }
}
