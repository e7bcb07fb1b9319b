// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public interface SeekStrategy {
    java.lang.Object createSeekMap();
    java.lang.Object read(com.google.android.exoplayer2.extractor.ExtractorInput arg0);
    java.lang.Object startSeek(long arg0);
}
