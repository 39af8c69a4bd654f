/*
 * Wraps a platform VectorDrawable's constant state. Theme and configuration queries go straight to
 * the wrapped state. Each newDrawable overload creates a fresh CompatVectorDrawable whose delegate
 * is a new drawable from the wrapped state, built with the same resources and theme arguments.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableStateWrapper extends Drawable.ConstantState {

    public final Drawable.ConstantState wrapped;

    public VectorDrawableStateWrapper(Drawable.ConstantState wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.wrapped.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        DelegatingVectorDrawable drawable = new CompatVectorDrawable();
        // The cast throws ClassCastException if the wrapped state yields anything other than a
        // VectorDrawable.
        drawable.delegateDrawable = (VectorDrawable) this.wrapped.newDrawable();
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        DelegatingVectorDrawable drawable = new CompatVectorDrawable();
        drawable.delegateDrawable = (VectorDrawable) this.wrapped.newDrawable(resources);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        DelegatingVectorDrawable drawable = new CompatVectorDrawable();
        drawable.delegateDrawable = (VectorDrawable) this.wrapped.newDrawable(resources, theme);
        return drawable;
    }
}
