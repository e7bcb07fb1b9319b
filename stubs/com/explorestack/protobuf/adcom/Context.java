// Stand-in for com.explorestack.protobuf.adcom.Context (BidMachine SDK's protobuf model, not served here): only the members the
// fragments use.
package com.explorestack.protobuf.adcom;

public class Context {
    public static class Device {
        public static class Builder {
            public String ifa;

            public Builder setIfa(String ifa) {
                this.ifa = ifa;
                return this;
            }
        }
    }
}
