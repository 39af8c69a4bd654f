/*
 * Keeps its own TextPaint fixed at text size 10, plus a shared per-thread slot in measurerHolder.
 */
package unnamed;

import android.text.TextPaint;

public final class TextSizer implements TextMeasurer {
    public static final ThreadLocal measurerHolder = new ThreadLocal<>();
    public final TextPaint paint = new TextPaint();
    public TextSizer() {
        this.paint.setTextSize(10.0f);
    }
}
