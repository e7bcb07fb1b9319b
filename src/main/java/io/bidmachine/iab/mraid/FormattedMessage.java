/*
 * Holds a format string and its arguments and turns them into a String with String.format only
 * when invoke is called, which makes it usable as the deferred message value that
 * MraidLogger.logFormat hands to the logger.
 */
package io.bidmachine.iab.mraid;

import java.util.Arrays;

import unnamed.Action2;
import unnamed.BaseLambda;

public final class FormattedMessage  extends BaseLambda implements Action2 {

    public final int mode;
    public final String format;
    public final Object[] args;

    /**
     * The array is stored as given, so later changes to its elements by the caller show up in the
     * formatted text.
     */
    public FormattedMessage(String format, Object[] objArr, int mode) {
        super(0);
        this.mode = mode;
        this.format = format;
        this.args = objArr;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and every other mode take the same path.
        switch (mode) {
            case 0: {
                String format = this.format;
                Object[] args = this.args;
                // args must be non-null, or reading length throws NullPointerException.
                int length = args.length;
                Object[] copyOf = Arrays.copyOf(args, length);
                // The copied array is passed as the varargs array, so format "%s=%d" with args
                // {"w", 5} gives "w=5", while fewer arguments than specifiers throw
                // MissingFormatArgumentException.
                return String.format(format, Arrays.copyOf(copyOf, copyOf.length));
            }
            case 1: {
                String format = this.format;
                Object[] args = this.args;
                int length = args.length;
                Object[] copyOf = Arrays.copyOf(args, length);
                return String.format(format, Arrays.copyOf(copyOf, copyOf.length));
            }
            default: {
                String format = this.format;
                Object[] args = this.args;
                int length = args.length;
                Object[] copyOf = Arrays.copyOf(args, length);
                return String.format(format, Arrays.copyOf(copyOf, copyOf.length));
            }
        }

    }
}
