// Stand-in for androidx.core.os.CancellationSignal (AndroidX, not served here): only the members the fragments use.
package androidx.core.os;

public class CancellationSignal {
    public interface OnCancelListener {
        void onCancel();
    }
}
