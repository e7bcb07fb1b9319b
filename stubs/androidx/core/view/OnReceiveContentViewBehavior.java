// Stand-in for androidx.core's OnReceiveContentViewBehavior (not served here).
package androidx.core.view;

public interface OnReceiveContentViewBehavior {
    ContentInfoCompat onReceiveContent(ContentInfoCompat payload);
}
