/*
 * Prepares subtitle cue sizes. resolveTextSize turns a size and its type into pixels for a window,
 * and normalizeCueText clears a cue builder's own size along with any size spans inside its text.
 * Both use -3.4028235E38f, which is -Float.MAX_VALUE, as the unset marker.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Assertions;

public abstract class CueTextUtil
{
    public static float resolveTextSize(int type, float size, int windowWidthPx, int windowHeightPx)
    {
        // An unset size stays unset whatever the type.
        if (size == -3.4028235E38f)
        {
            return -3.4028235E38f;
        }
        else
        {
            float result;
            // Type 0 scales by window height, type 1 by window width, and type 2 is already
            // absolute. For example, type 0 with size 0.05 in a 720 px high window gives 36.
            // Unknown types yield the unset marker.
            switch (type)
            {
            case 0:
                result = windowHeightPx * size;
                break;
            case 1:
                result = windowWidthPx * size;
                break;
            case 2:
                result = size;
                break;
            default:
                result = -3.4028235E38f;
            }

            return result;
        }
    }

    public static void normalizeCueText(Cue.Builder cueBuilder)
    {
        // Resets the size to the unset marker, with Integer.MIN_VALUE as its type.
        cueBuilder.setTextSize(-3.4028235E38f, Integer.MIN_VALUE);

        if (cueBuilder.getText() instanceof Spanned)
        {
            // Spanned text that is not Spannable is first copied into a SpannableString, so the
            // cast below holds and spans can be removed. Plain text with no spans gets only the
            // size reset.
            if (!(cueBuilder.getText() instanceof Spannable))
            {
                CharSequence text = cueBuilder.getText();

                SpannableString spannableString = SpannableString.valueOf(text);
                cueBuilder.setText(spannableString);
            }

            Spannable cueText = (Spannable) Assertions.checkNotNull(cueBuilder.getText());
            Object[] spans = cueText.getSpans(0, cueText.length(), Object.class);

            for (Object span : spans)
            {
                // Every absolute or relative size span is removed, so no size set inside the text
                // remains.
                boolean makesTextSizeRelative = (span instanceof AbsoluteSizeSpan) || (span instanceof RelativeSizeSpan);

                if (makesTextSizeRelative) {
                    cueText.removeSpan(span); }
            }
        }
    }
}
