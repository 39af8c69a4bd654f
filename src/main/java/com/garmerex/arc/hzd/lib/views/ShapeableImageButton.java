/*
 * A ShapeableImageView that reports the Button class name to accessibility services, so screen
 * readers announce it as a button.
 */
package com.garmerex.arc.hzd.lib.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageButton extends ShapeableImageView {

    public ShapeableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return "android.widget.Button";
    }
}
