// Stand-in for ExoPlayer 2's ProgressiveDownloader (not served here): only the members this project calls.
// ExoPlayer is not used here, so nothing creates these objects and these steps never run.
package com.google.android.exoplayer2.offline;

public final class ProgressiveDownloader {
    private ProgressiveDownloader() {
    }

    public static void a(ProgressiveDownloader downloader, long contentLength, long bytesDownloaded, long newBytes) {
    }
}
