package unnamed;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import android.view.ViewTreeObserver;

public final class PreDrawListenerCleanup implements Function1 {
    public final ViewRef view;
    public final ViewTreeObserver observer;
    public final PreDrawCallback listener;

    public PreDrawListenerCleanup(ViewRef viewRef, ViewTreeObserver observer, PreDrawCallback callback) {
        this.view = viewRef;
        this.observer = observer;
        this.listener = callback;
    }

    @Override
    public Object invoke(Object throwable) {
        (this.observer.isAlive() ? this.observer : this.view.view.getViewTreeObserver()).removeOnPreDrawListener(this.listener);
        return Unit.INSTANCE;
    }
}
