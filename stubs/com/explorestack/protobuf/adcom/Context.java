// Stand-in for com.explorestack.protobuf.adcom.Context (BidMachine SDK, not served here): only the members the fragments use.
package com.explorestack.protobuf.adcom;

public class Context {
    public static class Device {
    }
}
