// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl (AndroidX Compose, not served here): only the members the fragments
// use. It holds one value; there are no snapshots here.
package androidx.compose.runtime;

public class SnapshotMutableStateImpl {
    public Object value;

    public SnapshotMutableStateImpl(Object value) {
        this.value = value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
