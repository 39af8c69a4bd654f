package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * The blank of a quiz question: the drawable drawn under the text, margin wide on each side and
 * height tall. While empty, only the blank is drawn.
 */
public final class BlankTextSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final boolean empty;
    public final int height;
    public final int margin;

    public BlankTextSpan(Drawable drawable, boolean empty, int height, int margin) {
        this.drawable = drawable;
        this.empty = empty;
        this.height = height;
        this.margin = margin;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end)) + 2 * this.margin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int width = getSize(paint, text, start, end, null);
        this.drawable.setBounds((int) x, y - this.height, (int) x + width, y + this.height / 4);
        this.drawable.draw(canvas);
        if (!this.empty) {
            canvas.drawText(text, start, end, x + this.margin, y, paint);
        }
    }
}
