// Stand-in for com.bytedance.sdk.openadsdk.core.a (Pangle SDK, not served here): a class that R8 filled with
// helpers of other code; only the two this project calls. a(offset) is an SDK activity request code (a fixed base
// plus the offset); i(...) is a byte offset in a pixel buffer.
package com.bytedance.sdk.openadsdk.core;

public interface a {
    int REQUEST_CODE_BASE = 0x8000;

    static int a(int offset) {
        return REQUEST_CODE_BASE + offset;
    }

    /** ((row + rowOffset) * rowWidth + column) * bytesPerPixel. */
    static int i(int row, int rowOffset, int rowWidth, int column, int bytesPerPixel) {
        return ((row + rowOffset) * rowWidth + column) * bytesPerPixel;
    }
}
