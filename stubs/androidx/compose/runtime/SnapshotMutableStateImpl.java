// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl (AndroidX, not served here): only the members the fragments use.
package androidx.compose.runtime;

public class SnapshotMutableStateImpl {
    public void setValue(java.lang.Object arg0) {
    }
    public java.lang.Object getValue() {
        return null;
    }
}
