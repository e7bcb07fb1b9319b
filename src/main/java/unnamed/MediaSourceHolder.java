/*
 * Immutable record grouping a MediaSource with its SourceInfo and SourceListener.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource;

public final class MediaSourceHolder {
    public final SourceInfo dataSource;
    public final SourceListener listener;
    public final MediaSource mediaSource;

    /**
     * The constructor's argument order differs from the field order: the MediaSource comes first.
     */
    public MediaSourceHolder(MediaSource mediaSource, SourceInfo sourceInfo, SourceListener sourceListener) {
        this.mediaSource = mediaSource;
        this.dataSource = sourceInfo;
        this.listener = sourceListener;
    }
}
