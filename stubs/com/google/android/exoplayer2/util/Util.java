// Stand-in for com.google.android.exoplayer2.util.Util (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.util;

import android.os.Handler;
import android.os.Looper;

public class Util {
    public static int compareLong(long left, long right) {
        return Long.compare(left, right);
    }

    /**
     * Index of the first element greater than value (or equal to it, when inclusive) in a sorted array; array.length
     * when there is none, or the last index when stayInBounds.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (!inclusive && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, low) : low;
    }

    public static Handler createHandlerForCurrentLooper() {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
