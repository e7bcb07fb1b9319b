// Stand-in for the Smaato NextGen SDK's NGSDKBitmapDownloader (not served here): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package com.smaato.sdk.ng.utils;

import android.graphics.Bitmap;

public final class NGSDKBitmapDownloader {
    private NGSDKBitmapDownloader() {
    }

    public static void a(NGSDKBitmapDownloader downloader, Bitmap bitmap) {
    }

    public static void b(NGSDKBitmapDownloader downloader, Exception error) {
    }
}
