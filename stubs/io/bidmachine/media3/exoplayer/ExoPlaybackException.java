// Stand-in for io.bidmachine.media3.exoplayer.ExoPlaybackException (BidMachine's renamed copy of Media3, not served here): only the
// members the fragments use.
package io.bidmachine.media3.exoplayer;

public class ExoPlaybackException extends Exception {
    public final int type;
    public final int errorCode;

    public ExoPlaybackException(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
