/*
 * Writes the constant 1 into the builder's field A, with the lint wrong-constant warning
 * suppressed for this write.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.DoNotInline;
import androidx.core.app.NotificationCompat;

public abstract class NotificationBuilderHelper {
    @SuppressLint({"WrongConstant"})
    @DoNotInline
    public static void setGroupAlertBehavior(NotificationCompat.Builder builder) {
        builder.A = 1;
    }
}
