// Stand-in for com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.metadata.mp4;

public class SmtaMetadataEntry {
    public SmtaMetadataEntry(android.os.Parcel arg0, Object arg1) {
    }
}
