// Stand-in for io.bidmachine.protobuf.rendering.Rendering (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.protobuf.rendering;

public class Rendering {
    public static class Phase {
        public int sequence;

        public int getSequence() {
            return sequence;
        }
    }
}
