/*
 * Reads the elevation-overlay settings of the given context's theme once, at construction, into
 * immutable fields: whether the overlay is on, three theme colors and the display density. Nothing
 * is recomputed later, so a theme or density change needs a new instance.
 */
package unnamed;

import android.content.Context;

import com.renririo.chinese.solitaire.R;

public final class ElevationOverlayHelper {
    public static final int DEFAULT_OFFSET;
    public final int elevationColor;
    public final float density;
    public final int accentColor;
    public final boolean isEnabled;
    public final int surfaceColor;

    static {
        // Math.round gives the long 5 here, which is narrowed to int.
        DEFAULT_OFFSET = (int)Math.round(5.1000000000000005);
    }

    public ElevationOverlayHelper(Context context) {
        boolean enabled = ThemeAttributeUtils.resolveBoolean(context.getTheme(), R.attr.elevationOverlayEnabled, false);
        int elevationColor = ColorAttributes.getColor(context, R.attr.elevationOverlayColor);
        int accentColor = ColorAttributes.getColor(context, R.attr.elevationOverlayAccentColor);
        int surfaceColor = ColorAttributes.getColor(context, R.attr.colorSurface);
        float density = context.getResources().getDisplayMetrics().density;
        this.isEnabled = enabled;
        this.elevationColor = elevationColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
