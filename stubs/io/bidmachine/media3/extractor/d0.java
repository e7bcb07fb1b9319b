// Stand-in for BidMachine's renamed copy of Media3's d0 (not served here; an obfuscated name): only the members this project calls.
// A track's crypto settings: a the mode, b the key, c/d the encrypted and clear pattern blocks.
package io.bidmachine.media3.extractor;

public class d0 {
    public int a;
    public byte[] b;
    public int c;
    public int d;
}
