/*
 * Reads theme attributes. resolveTypedValue resolves an id while following references and returns
 * null when nothing resolves. resolveBoolean returns the value only when its type is
 * TYPE_INT_BOOLEAN and returns the default otherwise. Note that the two methods take their
 * arguments in different orders.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public abstract class ThemeAttributeUtils {
    
    public static TypedValue resolveTypedValue(int id, Resources.Theme theme) {
            TypedValue value = new TypedValue();
            if (theme.resolveAttribute(id, value, true)) {
                return value;
            }

            return null;
    }

    public static boolean resolveBoolean(Resources.Theme theme, int resId, boolean defaultValue) {
        TypedValue value = resolveTypedValue(resId, theme);
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        } else {
            return defaultValue;
        }
    }
}
