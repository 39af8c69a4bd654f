/*
 * Single-argument callback, whose argument is ignored, that unregisters a pre-draw listener added
 * for a Coil view size resolver.
 */
package unnamed;

import coil.size.ViewSizeResolver;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import android.view.ViewTreeObserver;

public final class PreDrawListenerCleanup implements Function1 {
    public final ViewSizeResolver view;
    public final ViewTreeObserver observer;
    public final ViewTreeObserver.OnPreDrawListener listener;

    public PreDrawListenerCleanup(ViewSizeResolver viewRef, ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener callback) {
        this.view = viewRef;
        this.observer = observer;
        this.listener = callback;
    }

    /**
     * A ViewTreeObserver that is no longer alive throws when used. In that case the listener is
     * removed from the view's current observer instead.
     */
    @Override
    public Object invoke(Object throwable) {
        (this.observer.isAlive() ? this.observer : this.view.getView().getViewTreeObserver()).removeOnPreDrawListener(this.listener);
        return Unit.INSTANCE;
    }
}
