/*
 * Paints one subtitle cue onto a Canvas: either a bitmap scaled into bitmapBounds, or prepared
 * text layouts placed at textLeft, textTop. The constructor reads the theme's line spacing and
 * sizes the outline and shadow from screen density. The cue fields, layouts and positions are
 * public and must be set before draw, which then draws background, edge effect and text in that
 * order.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.google.android.exoplayer2.util.Assertions;

public final class SubtitlePainter {

    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public final float outlineWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public final TextPaint textPaint;
    public final Paint bitmapPaint;
    public final Paint backgroundPaint;
    public Rect bitmapBounds;
    public Bitmap bitmap;
    public float insetLeft;
    public float insetTop;
    public int parentWidth;
    public int parentHeight;
    public int anchorType;
    public float boxSize;
    public float boxHeight;
    public float textSize;
    public float scaledTextSize;
    public float paddingFraction;
    public CharSequence cueText;
    public Layout.Alignment cueAlignment;
    public int textColor;
    public int backgroundColor;
    public int windowColor;
    public int edgeType;
    public int edgeColor;
    public int cellLeft;
    public int cellTop;
    public int cellWidth;
    public int cellHeight;
    public StaticLayout textLayout;
    public StaticLayout outlineLayout;
    public int backgroundPadding;
    public int textLeft;
    public int textTop;

    public SubtitlePainter(Context context) {
        int[] attrs = {android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier};
        TypedArray attributes = context.obtainStyledAttributes(null, attrs, 0, 0);
        // With no theme values, spacing falls back to no extra pixels and a multiplier of 1; the
        // TypedArray is recycled right after being read.
        lineSpacingExtra = attributes.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = attributes.getFloat(1, 1.0f);
        attributes.recycle();

        Resources res = context.getResources();
        // Two density-independent pixels, rounded: at 480 dpi, 2 * 480 / 160 = 6, so the outline
        // width, shadow radius and shadow offset are all 6 px.
        outlineWidth = Math.round(2.0f * res.getDisplayMetrics().densityDpi / 160.0f);
        shadowRadius = outlineWidth;
        shadowOffset = outlineWidth;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
    }

    public final void draw(Canvas canvas, boolean isTextCue) {
        if (!isTextCue) {
            // Bitmap cues need bitmapBounds and bitmap set; the null source rectangle makes
            // drawBitmap scale the whole bitmap into the bounds.
            Assertions.checkNotNull(bitmapBounds);
            Assertions.checkNotNull(bitmap);
            canvas.drawBitmap(bitmap, null, bitmapBounds, bitmapPaint);
            return;
        }

        Layout textLayout = this.textLayout;
        Layout outlineLayout = this.outlineLayout;
        if (textLayout == null || outlineLayout == null) {
            return;
        }

        // Saving the canvas here lets restoreToCount undo the translation, so layout coordinates
        // are relative to the text origin.
        int savedState = canvas.save();
        canvas.translate(textLeft, textTop);

        // Draw background
        if (Color.alpha(backgroundColor) > 0) {
            backgroundPaint.setColor(backgroundColor);
            canvas.drawRect(-backgroundPadding, 0, textLayout.getWidth() + backgroundPadding, textLayout.getHeight(), backgroundPaint);
        }

        // Draw edge
        if (edgeType == 1) {
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setStrokeWidth(outlineWidth);
            textPaint.setColor(edgeColor);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            outlineLayout.draw(canvas);
        } else if (edgeType == 2) {
            textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, edgeColor);
        } else if (edgeType == 3 || edgeType == 4) {
            boolean raised = edgeType == 3;
            int upperShadowColor = raised ? Color.WHITE : edgeColor;
            int lowerShadowColor = raised ? edgeColor : Color.WHITE;
            // Half the radius: with shadowRadius 6, the two shadows sit 3 px up-left and 3 px
            // down-right.
            float offset = shadowRadius / 2.0f;
            textPaint.setColor(textColor);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setShadowLayer(shadowRadius, -offset, -offset, upperShadowColor);
            outlineLayout.draw(canvas);
            textPaint.setShadowLayer(shadowRadius, offset, offset, lowerShadowColor);
        }

        // Draw text
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textLayout.draw(canvas);
        // Clearing the shadow keeps an edge shadow from carrying over into a later draw that uses
        // a different edge type.
        textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

        canvas.restoreToCount(savedState);
    }
}
