/*
 * Draws one emoji glyph in place of a run of text and scales its width to the line's font height.
 * During layout, getSize divides the paint's ascent-to-descent height by the emoji height stored
 * in the metadata table to get scale. It then multiplies the stored width by scale to get width.
 * draw reuses that width for the background rectangle and draws the glyph's two chars in the
 * metadata's typeface. Because width and scale persist on the span, draw depends on getSize having
 * run first for the same paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * A span that replaces its text with an emoji drawn in the rasterizer's typeface.
 * It keeps state, so each replacement needs its own span.
 */
public final class EmojiSpan extends ReplacementSpan {
    public final EmojiMetadata rasterizer;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Pixel width from the last getSize call; it stays -1 until then.
     */
    public short width = -1;
    /**
     * Ratio of the font's line height to the emoji's stored height.
     */
    public float scale = 1.0f;
    /**
     * Cached between draw calls, so merging other character styles does not allocate a new paint
     * each time.
     */
    public TextPaint textPaint;

    public EmojiSpan(@NonNull EmojiMetadata rasterizer) {
        Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start,
                        @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
        final Paint.FontMetricsInt fmi = this.fontMetrics;
        paint.getFontMetricsInt(fmi);
        // With ascent -30 and descent 10 the height is 40. A stored height of 80 gives scale 0.5,
        // and a stored width of 72 then gives width 36.
        final float rawEmojiHeight = Math.abs(fmi.descent - fmi.ascent) * 1.0f;
        // Height of the emoji, stored at field offset 14 of the metadata table.
        final MetadataTable heightItem = this.rasterizer.getMetadataItem();
        // The table gives field offsets relative to position, and offset 0 means the field is
        // absent, which is read as 0.
        final int heightOffset = heightItem.fieldOffset(14);
        scale = rawEmojiHeight / (heightOffset != 0 ? ((ByteBuffer) heightItem.buffer).getShort(heightOffset + heightItem.position) : (short) 0);
        // The height is read a second time; the value is not used.
        final MetadataTable unusedItem = this.rasterizer.getMetadataItem();
        final int unusedOffset = unusedItem.fieldOffset(14);
        if (unusedOffset != 0) {
            ((ByteBuffer) unusedItem.buffer).getShort(unusedOffset + unusedItem.position);
        }
        // Width of the emoji, stored at field offset 12 of the metadata table.
        final MetadataTable widthItem = this.rasterizer.getMetadataItem();
        final int widthOffset = widthItem.fieldOffset(12);
        // The scaled width is cast to short, so any fractional pixel is dropped.
        this.width = (short) ((widthOffset != 0 ? ((ByteBuffer) widthItem.buffer).getShort(widthOffset + widthItem.position) : (short) 0) * scale);
        // Copying the paint's own metrics into fm keeps the line height the same as the
        // surrounding text.
        if (fm != null) {
            fm.ascent = fmi.ascent;
            fm.descent = fmi.descent;
            fm.top = fmi.top;
            fm.bottom = fmi.bottom;
        }
        return this.width;
    }

    @Override
    public void draw(@NonNull Canvas canvas,
                     CharSequence text,
                     @IntRange(from = 0) int start,
                     @IntRange(from = 0) int end,
                     float x,
                     int top, int y, int bottom,
                     @NonNull Paint paint) {
        Paint paintToUse = null;
        if (text instanceof Spanned) {
            CharacterStyle[] spans = ((Spanned) text).getSpans(start, end,
                    CharacterStyle.class);
            // Optimization for the case where there are no other spans.
            if (spans.length == 0 || (spans.length == 1 && spans[0] == this)) {
                paintToUse = paint instanceof TextPaint ? ((TextPaint) paint) : null;
            } else {
                TextPaint workPaint = this.textPaint;
                if (this.textPaint == null) {
                    workPaint = new TextPaint();
                    this.textPaint = workPaint;
                }
                // set copies the caller's paint first, so the styles change only the cached copy.
                workPaint.set(paint);
                for (CharacterStyle span : spans) {
                    span.updateDrawState(workPaint);
                }
                paintToUse = workPaint;
            }
        } else {
            paintToUse = paint instanceof TextPaint ? ((TextPaint) paint) : null;
        }
        if (paintToUse != null) {
            final TextPaint textPaint = (TextPaint) paintToUse;
            final int bgColor = textPaint.bgColor;
            // A non-zero bgColor asks for a background. The rectangle runs width pixels right from
            // x and spans top to bottom. Color and style are restored because the paint may be the
            // caller's.
            if (bgColor != 0) {
                final float rectRight = x + this.width;
                final int col = paintToUse.getColor();
                final Paint.Style style = paintToUse.getStyle();
                paintToUse.setColor(bgColor);
                paintToUse.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, top, rectRight, bottom, paintToUse);
                paintToUse.setStyle(style);
                paintToUse.setColor(col);
            }
        }
        AddToQueueMenuItem.getInstance().getClass();
        final float positionY = y;
        // A paint that is not a TextPaint skips the background but still draws the glyph.
        if (paintToUse == null) {
            paintToUse = paint;
        }
        final Typeface tmpTypeface = paintToUse.getTypeface();
        paintToUse.setTypeface((Typeface) this.rasterizer.repo.typeface);

        // Each emoji occupies two chars in the shared array, so index 3 draws chars 6 and 7.
        canvas.drawText((char[]) this.rasterizer.repo.emojiCharArray,
                this.rasterizer.index * 2,
                2,
                x,
                positionY,
                paintToUse);
        // Restoring the typeface leaves the paint as it was for the text drawn after this span.
        paintToUse.setTypeface(tmpTypeface);
    }
}
