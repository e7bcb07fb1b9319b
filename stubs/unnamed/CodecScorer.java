// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// ExoPlayer: scores a codec for a format (MediaCodecUtil.ScoreProvider).
package unnamed;

public interface CodecScorer {
    int getScore(Object codecInfo);
}
