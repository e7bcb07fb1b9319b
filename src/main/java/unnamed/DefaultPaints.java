package unnamed;

import android.graphics.Paint;

/**
 * One shared Paint, so any change a caller makes affects every other user.
 */
public abstract class DefaultPaints {
    // Flags 3: anti-aliasing and bitmap filtering.
    public static final Paint defaultPaint = new Paint(3);
}
