// Stand-in for BidMachine's renamed copy of Media3's a (not served here; an obfuscated name): only the members this project calls.
// A sample's crypto data: a the IV, b the key, c the mode, d/e the clear and encrypted sizes, f the subsample
// count, g/h the pattern blocks, i the framework CryptoInfo, j the pattern holder.
package io.bidmachine.media3.decoder;

import android.media.MediaCodec;

public class a {
    public byte[] a;
    public byte[] b;
    public int c;
    public int[] d;
    public int[] e;
    public int f;
    public int g;
    public int h;
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
    public com.facebook.gamingservices.a j;
}
