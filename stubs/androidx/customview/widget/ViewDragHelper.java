// Stand-in for androidx.customview's ViewDragHelper (not served here): h() is continueSettling.
package androidx.customview.widget;

public class ViewDragHelper {
    public boolean settling;

    /** Whether a settle is still running; nothing animates views here, so none starts. */
    public boolean h() {
        return settling;
    }
}
