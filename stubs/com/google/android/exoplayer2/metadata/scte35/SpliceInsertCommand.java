// Stand-in for com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.metadata.scte35;

public class SpliceInsertCommand {
    public SpliceInsertCommand(android.os.Parcel arg0, Object arg1) {
    }
}
