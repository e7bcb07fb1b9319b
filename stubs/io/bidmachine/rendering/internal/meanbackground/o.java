// Stand-in for the BidMachine SDK's o (not served here; an obfuscated name): only the members this project calls.
package io.bidmachine.rendering.internal.meanbackground;

public class o {
}
