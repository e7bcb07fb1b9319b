// Stand-in for com.google.android.exoplayer2.text.Cue (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.text;

public class Cue {
    public static class Builder {
        public CharSequence text;
        public float textSize;
        public int textSizeType;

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
    }
}
