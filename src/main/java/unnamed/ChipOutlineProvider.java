/*
 * Gives a Chip's view an outline copied from the chip's own drawable, so shadows and clipping
 * follow the drawn shape.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        Drawable outlineDrawable = chip.getChipDrawable();
        if (outlineDrawable != null) {
            outlineDrawable.getOutline(outline);
        } else {
            // With no chip drawable, the outline is made fully transparent.
            outline.setAlpha(0.0f);
        }
    }
}
