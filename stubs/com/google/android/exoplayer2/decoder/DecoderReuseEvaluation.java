// Stand-in for com.google.android.exoplayer2.decoder.DecoderReuseEvaluation (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.decoder;

public class DecoderReuseEvaluation {
}
