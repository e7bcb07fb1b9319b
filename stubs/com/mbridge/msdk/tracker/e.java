// Stand-in for the Mintegral SDK's e (not served here; an obfuscated name): only the members this project calls.
// A tracker event.
package com.mbridge.msdk.tracker;

public class e {
}
