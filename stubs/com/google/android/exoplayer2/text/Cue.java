// Stand-in for com.google.android.exoplayer2.text.Cue (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.text;

/**
 * Only text, line and text size with their types are kept; the library's Cue and its buildUpon
 * also carry position, anchors, size and bitmap.
 */
public class Cue {
    public final CharSequence text;
    public final float line;
    public final int lineType;
    public final float textSize;
    public final int textSizeType;

    public Cue(CharSequence text, float line, int lineType, float textSize, int textSizeType) {
        this.text = text;
        this.line = line;
        this.lineType = lineType;
        this.textSize = textSize;
        this.textSizeType = textSizeType;
    }

    public Builder buildUpon() {
        Builder builder = new Builder();
        builder.text = text;
        builder.line = line;
        builder.lineType = lineType;
        builder.textSize = textSize;
        builder.textSizeType = textSizeType;
        return builder;
    }

    public static class Builder {
        public CharSequence text;
        public float line = -3.4028235E38f;
        public int lineType = Integer.MIN_VALUE;
        public float textSize = -3.4028235E38f;
        public int textSizeType = Integer.MIN_VALUE;

        public Builder setTextSize(float textSize, int textSizeType) {
            this.textSize = textSize;
            this.textSizeType = textSizeType;
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setLine(float line, int lineType) {
            this.line = line;
            this.lineType = lineType;
            return this;
        }

        public Cue build() {
            return new Cue(text, line, lineType, textSize, textSizeType);
        }
    }
}
