/*
 * Runs an action once, on the first pre-draw after registration. doOnPreDraw registers one object
 * as both the pre-draw and the attach-state listener. onPreDraw removes both registrations and
 * then runs the action, while detaching from the window removes both without running it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Utility for running a {@link Runnable} action on the next draw pass of a {@link View}.
 */
public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public final Runnable action;

    public ViewTreeObserver treeObserver;

    public PreDrawRunner(View view, Runnable action) {
        this.view = view;
        // The observer is cached at construction and refreshed on attach, because a
        // ViewTreeObserver can stop being alive.
        this.treeObserver = view.getViewTreeObserver();
        this.action = action;
    }

    public static void doOnPreDraw(View view, Runnable action) {
        if(view == null) {
            throw new NullPointerException("view == null");
        }

        PreDrawRunner listener = new PreDrawRunner(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    @Override
    public boolean onPreDraw() {
        // If the cached observer is no longer alive, removal goes through the view's current
        // observer instead.
        if(treeObserver.isAlive()) {
            treeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        // The action runs only after both registrations are gone, so it fires at most once per
        // doOnPreDraw call.
        action.run();
        // Returning true lets the current draw pass go ahead.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        treeObserver = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if(treeObserver.isAlive()) {
            treeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
