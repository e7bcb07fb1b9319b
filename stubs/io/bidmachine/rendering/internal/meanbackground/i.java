// Stand-in for the BidMachine SDK's i (not served here; an obfuscated name): only the members this project calls.
// BidMachine's renderer does not run here; nothing creates these objects. a and b hold the values the callers read.
package io.bidmachine.rendering.internal.meanbackground;

public class i {
    public Part a;
    public Part b;

    public static class Part {
        public Object b;
        public Object c;
    }
}
