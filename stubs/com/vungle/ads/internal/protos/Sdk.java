// Stand-in for com.vungle.ads.internal.protos.Sdk (Vungle SDK, not served here): only the members the fragments use.
package com.vungle.ads.internal.protos;

public class Sdk {
    public static class SDKError {
        public enum Reason {
        }
    }
}
