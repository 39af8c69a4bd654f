/*
 * Guides a horizontal swipe-to-dismiss drag for a SwipeDismissBehavior. A capture records the
 * pointer and the view's starting left edge, and the clamp, fade and release steps all measure
 * from that edge, so capture must come first. Moves are kept horizontal and inside a range set by
 * behavior.e and the layout direction, and the view fades with distance. On release the view
 * slides either off-screen or back, settling through behavior.a and finishing in SettleRunnable.
 * Drag-state changes pause or restore a timeout through AuthStore.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends DragCallback {
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer holds the view; onViewReleased sets it back to -1.
     */
    public int activePointerId;
    /**
     * The view's left edge when captured, the base for every offset below.
     */
    public int originalX;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View view) {
        int currentPointerId = this.activePointerId;
        // A second pointer cannot take a view that another pointer already holds, and
        // behavior.v(view) must also return true.
        return (currentPointerId == -1 || currentPointerId == pointerId) && this.behavior.v(view);
    }

    @Override
    public final int clampViewPositionHorizontal(int left, View view) {
        boolean isRtl = view.getLayoutDirection() == 1;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // With originalX 0 and width 100, e 0 allows 0..100 left-to-right and -100..0
        // right-to-left, e 1 the reverse, and any other value -100..100.
        int direction = swipeDismissBehavior.e;
        // The allowed range depends on the swipe direction and the layout direction
        return Math.min(Math.max(direction == 0 ? isRtl ? this.originalX - view.getWidth() : this.originalX : direction != 1 ? this.originalX - view.getWidth() : isRtl ? this.originalX : this.originalX - view.getWidth(), left), direction == 0 ? isRtl ? this.originalX : view.getWidth() + this.originalX : direction != 1 ? view.getWidth() + this.originalX : isRtl ? view.getWidth() + this.originalX : this.originalX);
    }

    @Override
    public final int clampViewPositionVertical(int top, View view) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(int pointerId, View view) {
        this.activePointerId = pointerId;
        this.originalX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // d is true only while requestDisallowInterceptTouchEvent runs.
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        SwipeDismissListener listener = this.behavior.b;
        if (listener != null) {
            TimeoutCallback callback = ((TransientBar) listener.bar).managerCallback;
            // State 0 restores the timeout, states 1 and 2 pause it, and other states do nothing.
            if (state == 0) {
                AuthStore.getInstance().restoreTimeout(callback);
                return;
            } else if (state == 1 || state == 2) {
                AuthStore.getInstance().pauseTimeout(callback);
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float alphaStart = width * swipeDismissBehavior.f;
        float alphaEnd = view.getWidth() * swipeDismissBehavior.g;
        // Alpha stays 1 up to width×f and is 0 from width×g; with width 200, f 0.1 and g 0.6 the
        // bounds are 20 and 120, and a distance of 70 gives 1 - 50/100 = 0.5.
        float distance = Math.abs(left - this.originalX);
        if (distance <= alphaStart) {
            view.setAlpha(1.0f);
            return;
        } else if (distance >= alphaEnd) {
            view.setAlpha(0.0f);
            return;
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - alphaStart) / (alphaEnd - alphaStart))), 1.0f));
            return;
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int targetLeft;
        // Clearing the pointer lets the next capture accept any pointer.
        this.activePointerId = -1;
        boolean dismiss = false;
        int width = view.getWidth();
        if (xVelocity != 0.0f) {
            boolean isRtl = view.getLayoutDirection() == 1;
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            int direction = swipeDismissBehavior.e;
            // With a fling, e 2 dismisses in either direction, e 0 needs a rightward fling
            // left-to-right (leftward right-to-left), and e 1 the opposite; any other e never
            // dismisses on a fling.
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                if (isRtl) {
                    if (xVelocity < 0.0f) {
                        dismiss = true;
                    }
                } else if (xVelocity > 0.0f) {
                    dismiss = true;
                }
            } else if (direction == 1) {
                if (isRtl) {
                    if (xVelocity > 0.0f) {
                        dismiss = true;
                    }
                } else if (xVelocity < 0.0f) {
                    dismiss = true;
                }
            }
        } else {
            int distance = view.getLeft() - this.originalX;
            // Without a fling the view must be at least half its width from where it started;
            // width 101 rounds to 51.
            int threshold = Math.round(((float) view.getWidth()) * 0.5f);
            if (Math.abs(distance) >= threshold) {
                dismiss = true;
            }
        }
        if (dismiss) {
            int left = view.getLeft();
            int originalLeft = this.originalX;
            // The view goes off-screen to the left when flung left or already left of the start,
            // else to the right; with originalX 0 and width 100 that is -100 or 100.
            targetLeft = xVelocity < 0.0f || left < originalLeft ? originalLeft - width : originalLeft + width;
        } else {
            targetLeft = this.originalX;
        }
        SwipeDismissBehavior swipeDismissBehavior2 = this.behavior;
        // When the settle starts, SettleRunnable keeps it going on later frames; when it does not
        // start and the view is dismissed, the listener is told at once.
        if (swipeDismissBehavior2.a.settleCapturedViewAt(targetLeft, view.getTop())) {
            view.postOnAnimation(new SettleRunnable(swipeDismissBehavior2, view, dismiss));
            return;
        } else if (dismiss) {
            SwipeDismissListener listener = swipeDismissBehavior2.b;
            if (listener != null) {
                listener.onDismiss(view);
                return;
            }
            return;
        } else {
            return;
        }
    }
}
