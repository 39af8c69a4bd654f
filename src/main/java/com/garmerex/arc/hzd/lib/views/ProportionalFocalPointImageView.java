/*
 * Crops a drawable so it covers the view while keeping a chosen focal point in frame; the focal
 * point is given as fractions of the overflow along each axis. The image matrix is rebuilt when
 * the gravity is set, when the size changes and when saved state is restored. The gravity is saved
 * with the view's state.
 */
package com.garmerex.arc.hzd.lib.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

import unnamed.GravitySavedState;

public class ProportionalFocalPointImageView extends ShapeableImageView {

    /**
     * Fractions from 0 to 1 along x and y; the default of 0.5, 0.5 centers the crop.
     */
    public PointF gravity;

    public ProportionalFocalPointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gravity = new PointF(0.5F, 0.5F);
    }

    public final PointF getGravity() {
        return gravity;
    }

    // Scales the drawable to cover the view and positions the crop by the proportional focal point
    public final void updateImageMatrix(PointF gravity) {
        super.setScaleType(ImageView.ScaleType.MATRIX);
        int dw = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int h = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        Drawable d = this.getDrawable();
        if (d != null) {
            Integer w = d.getIntrinsicWidth();
            // A drawable with no intrinsic width or height, such as a plain color, leaves the
            // matrix unchanged.
            if (w.intValue() <= 0) {
                w = null;
            }
            if (w != null) {
                int bw = w.intValue();
                d = this.getDrawable();
                if (d != null) {
                    w = d.getIntrinsicHeight();
                    if (w.intValue() <= 0) {
                        w = null;
                    }
                    if (w != null) {
                        int bh = w.intValue();
                        float scalex;
                        float scaley;
                        // Comparing cross products avoids division. When the drawable is wider
                        // than the view in proportion, it is fitted to the height; otherwise it is
                        // fitted to the width, so the image always covers the view.
                        if (bw * h > bh * dw) {
                            scalex = (float) h;
                            scaley = (float) bh;
                        } else {
                            scalex = (float) dw;
                            scaley = (float) bw;
                        }
                        float scale = scalex / scaley;
                        // Example: a 100x100 view and a 200x100 drawable give scale 1, a 100x100
                        // visible region, and an overflow of 100 on x and 0 on y. A gravity x of
                        // 0.5 starts the source rect at 50, so drawable pixels 50 to 150 fill the
                        // view.
                        float dwScaled = (float) dw / scale;
                        float dhScaled = (float) h / scale;
                        float overflowXScaled = (float) bw - dwScaled;
                        float overflowYScaled = (float) bh - dhScaled;
                        float dStartX = gravity.x * overflowXScaled;
                        float dStartY = gravity.y * overflowYScaled;
                        float dEndX = dStartX + dwScaled;
                        float dEndY = dStartY + dhScaled;
                        RectF dRectF = new RectF(0.0F, 0.0F, (float) dw, (float) h);
                        RectF sRectF = new RectF(dStartX, dStartY, dEndX, dEndY);
                        Matrix m = this.getImageMatrix();
                        m.setRectToRect(sRectF, dRectF, Matrix.ScaleToFit.FILL);
                        this.setImageMatrix(m);
                    }
                }
            }
        }

    }

    public final void setGravity(PointF value) {
        gravity = value;
        this.updateImageMatrix(value);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return new GravitySavedState(super.onSaveInstanceState(), this.gravity);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The gravity is applied after the superclass state, so the matrix is rebuilt with the
        // saved focal point.
        if (state instanceof GravitySavedState) {
            super.onRestoreInstanceState(((GravitySavedState)state).getSuperState());
            this.setGravity(((GravitySavedState)state).gravity);
        } else {
            super.onRestoreInstanceState(state);
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.updateImageMatrix(this.gravity);
    }

    // The scale type is always MATRIX, set by updateImageMatrix
    @Override
    public void setScaleType(ImageView.ScaleType type) {}
}
