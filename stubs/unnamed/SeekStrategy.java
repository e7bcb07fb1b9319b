// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public interface SeekStrategy {
    com.google.android.exoplayer2.extractor.SeekMap createSeekMap();
    long read(com.google.android.exoplayer2.extractor.ExtractorInput arg0);
    void startSeek(long arg0);
}
