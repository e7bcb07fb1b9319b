// Stand-in for AndroidX Media3's ProgressiveDownloader (not served here): only the members this project calls.
// Media3 is not used here, so nothing creates these objects and these steps never run.
package androidx.media3.exoplayer.offline;

public final class ProgressiveDownloader {
    private ProgressiveDownloader() {
    }

    public static void a(ProgressiveDownloader downloader, long contentLength, long bytesDownloaded, long newBytes) {
    }
}
