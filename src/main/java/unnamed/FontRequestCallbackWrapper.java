/*
 * Wraps a Material font callback so that a font fetched for a text appearance is first applied to
 * a given TextPaint and then reported to the wrapped callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontRequestCallbackWrapper extends TextAppearanceFontCallback {
    public final TextAppearance applier;
    public final TextAppearanceFontCallback delegate;
    public final Context context;
    public final TextPaint paint;

    public FontRequestCallbackWrapper(TextAppearance typefaceApplier, Context context, TextPaint textPaint, TextAppearanceFontCallback builders) {
        this.applier = typefaceApplier;
        this.context = context;
        this.paint = textPaint;
        this.delegate = builders;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Failures are passed on unchanged and leave the paint as it was.
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean immediate) {
        // The paint is updated before the delegate is told, so the delegate sees the paint already
        // using the new typeface.
        this.applier.updateTextPaintMeasureState(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, immediate);
    }
}
