// Stand-in for the Mintegral SDK's f (not served here; an obfuscated name): only the members this project calls.
// A filter: whether a tracker event is kept.
package com.mbridge.msdk.tracker;

public interface f {
    boolean a(e event);
}
