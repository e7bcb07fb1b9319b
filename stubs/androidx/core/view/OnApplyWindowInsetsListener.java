// Stand-in for androidx.core's OnApplyWindowInsetsListener (not served here): a is onApplyWindowInsets.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat a(View view, WindowInsetsCompat insets);
}
