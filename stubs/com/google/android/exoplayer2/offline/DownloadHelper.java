// Stand-in for com.google.android.exoplayer2.offline.DownloadHelper (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.offline;

public class DownloadHelper {
    public static void e(Object arg0) {
    }
}
