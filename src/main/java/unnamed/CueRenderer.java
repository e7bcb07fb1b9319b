/*
 * Callback that draws a list of cues using a caption style, a text size with its size type, and a
 * bottom padding fraction.
 */
package unnamed;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;

import java.util.List;

public interface CueRenderer {
   void renderCues(List cues, CaptionStyleCompat style, float textSize, int textSizeType, float bottomPaddingFraction);
}
