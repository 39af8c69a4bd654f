/*
 * Supplies a view's outline from a ShapeableImageView's shape. When the image's B is set, it
 * lazily creates a ShapeOutlineDrawable from B into A, sizes it to the rounded u rectangle, and
 * copies that drawable's outline.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {

    public final ShapeableImageView shape;
    /**
     * One Rect is reused for every getOutline call.
     */
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(final ShapeableImageView shape) {
        super();
        this.shape = shape;
    }

    @Override
    public final void getOutline(final View view, final Outline outline) {
        // Without B the outline is left unchanged.
        if (shape.B == null) {
            return;
        }

        if (shape.A == null) {
            shape.A = new ShapeOutlineDrawable(shape.B);
        }

        shape.u.round(bounds);
        shape.A.setBounds(bounds);
        shape.A.getOutline(outline);
    }

}
