// Stand-in for com.google.android.exoplayer2.util.Util (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.util;

public class Util {
    public static int compareLong(long arg0, long arg1) {
        return 0;
    }
    public static int binarySearchCeil(long[] arg0, long arg1, boolean arg2, boolean arg3) {
        return 0;
    }
    public static android.os.Handler createHandlerForCurrentLooper() {
        return null;
    }
    public static void constrainValue(long arg0, long arg1, long arg2) {
    }
}
