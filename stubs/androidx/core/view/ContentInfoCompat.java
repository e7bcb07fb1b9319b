// Stand-in for androidx.core's ContentInfoCompat (not served here): no members are called.
package androidx.core.view;

public final class ContentInfoCompat {
}
