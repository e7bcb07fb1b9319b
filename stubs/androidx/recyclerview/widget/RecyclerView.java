// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX, not served here): only the members the fragments use.
package androidx.recyclerview.widget;

public class RecyclerView {
    public abstract static class Adapter {
    }
}
