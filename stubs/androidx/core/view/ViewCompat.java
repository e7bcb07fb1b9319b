// Stand-in for androidx.core's ViewCompat (not served here): only the members this project reads; a is the
// obfuscated view-to-tag map.
package androidx.core.view;

import java.util.WeakHashMap;

public class ViewCompat {
    public static WeakHashMap a = new WeakHashMap();
}
