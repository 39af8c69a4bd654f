/*
 * Watches touches on a source view and starts forwarding the gesture to a popup once a drag leaves
 * the view's bounds by more than the touch slop. Before forwarding, a down event posts delayed tap
 * and long-press runnables on the source, and an up, a cancel or an outward drag removes them.
 * While forwarding, each event is converted from source to popup coordinates and handed to the
 * popup view. This continues until the popup stops handling events or the gesture ends, and then
 * dismissPopup runs. Subclasses supply the popup and decide whether forwarding may start.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {

  public final float touchSlop;
  public final int longPressTimeout;
  public final int tapTimeout;
  public final int[] screenLocation = new int[2];
  public final View source;
  public DelayedPress tapRunnable;
  public DelayedPress longPressRunnable;
  public int activePointerId;
  public boolean forwarding;

  public ForwardingTouchListener(View source) {
    super();
    this.source = source;
    source.setLongClickable(true);
    source.addOnAttachStateChangeListener(this);
    touchSlop = (float) ViewConfiguration.get(source.getContext()).getScaledTouchSlop();
    tapTimeout = ViewConfiguration.getTapTimeout();
    // The long-press delay is the midpoint of the system long-press and tap timeouts. For example,
    // 500 and 100 ms give 300 ms.
    longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
  }

  public abstract Popup getPopup();

  public abstract boolean onForwardingStarted();

  public final void cancelPending() {
    DelayedPress runnable = this.longPressRunnable;
    if (runnable != null) {
      this.source.removeCallbacks(runnable);
    }

    runnable = this.tapRunnable;
    if (runnable != null) {
      this.source.removeCallbacks(runnable);
    }

  }

  /**
   * Returns true in this class, which makes onTouch stop forwarding after calling it; an override
   * returning false keeps forwarding on.
   */
  public boolean dismissPopup() {
    Popup popup = this.getPopup();
    if (popup != null && popup.isShowing()) {
      popup.dismiss();
    }

    return true;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    boolean wasForwarding = this.forwarding;
    boolean forwarding = false;
    if (!wasForwarding) {
      View source = this.source;
      if (source.isEnabled()) {
        int action = event.getActionMasked();
        // Action codes follow MotionEvent: 0 is down, 1 up, 2 move and 3 cancel.
        if (action != 0) {
          if (action != 1) {
            if (action != 2) {
              if (action == 3) {
                this.cancelPending();
              }
            } else {
              int pointerIndex = event.findPointerIndex(this.activePointerId);
              // A negative index means the tracked pointer is not in this event, so the move is
              // ignored.
              if (pointerIndex >= 0) {
                float x = event.getX(pointerIndex);
                float y = event.getY(pointerIndex);
                float slop = this.touchSlop;
                float minimum = -slop;
                // The bounds test uses view-local coordinates widened by the slop on every side.
                // For example, with slop 8 and width 100, x counts as inside from -8 up to just
                // below 108.
                if (!(x >= minimum) || !(y >= minimum) || !(x < (float) (source.getRight() - source.getLeft()) + slop) || !(y < (float) (source.getBottom() - source.getTop()) + slop)) {
                  this.cancelPending();
                  // Stops ancestors such as scroll containers from taking over the gesture once it
                  // moves outward.
                  source.getParent().requestDisallowInterceptTouchEvent(true);
                  // Forwarding begins only if the subclass agrees.
                  if (this.onForwardingStarted()) {
                    forwarding = true;
                  }
                }
              }
            }
          } else {
            this.cancelPending();
          }
        } else {
          // Only the first pointer is tracked, and later moves are looked up by this id.
          this.activePointerId = event.getPointerId(0);
          // Both runnables are created once and reused, and each down event reposts them.
          if (this.tapRunnable == null) {
            this.tapRunnable = new DelayedPress(this, 0);
          }

          source.postDelayed((Runnable) this.tapRunnable, (long) this.tapTimeout);
          if (this.longPressRunnable == null) {
            this.longPressRunnable = new DelayedPress(this, 1);
          }

          source.postDelayed(this.longPressRunnable, (long) this.longPressTimeout);
        }
      }

      // Cancel the source view's own touch handling once forwarding starts.
      if (forwarding) {
        long now = SystemClock.uptimeMillis();
        // The event is recycled right after use so it returns to the MotionEvent pool.
        MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
        source.onTouchEvent(cancelEvent);
        cancelEvent.recycle();
      }
    } else {
      boolean keepForwarding = false;
      Popup popup = this.getPopup();
      if (popup != null && popup.isShowing()) {
        PopupView popupView = popup.getPopupView();
        if (popupView != null && popupView.isShown()) {
          MotionEvent forwardedEvent = MotionEvent.obtainNoHistory(event);
          int[] location = this.screenLocation;
          this.source.getLocationOnScreen(location);
          // Adds the source's screen position and then subtracts the popup's, converting
          // source-local coordinates to popup-local ones. For example, a source at y 500 and a
          // popup at y 200 shift y by +300.
          forwardedEvent.offsetLocation((float) location[0], (float) location[1]);
          popupView.getLocationOnScreen(location);
          forwardedEvent.offsetLocation((float) (-location[0]), (float) (-location[1]));
          boolean handled = popupView.onForwardedEvent(forwardedEvent, this.activePointerId);
          forwardedEvent.recycle();
          int action = event.getActionMasked();
          // Forwarding continues only while the popup handles the event and the gesture has not
          // ended with up or cancel.
          keepForwarding = handled && (action != 1 && action != 3);
        }
      }

      // The || short-circuits, so dismissPopup runs only when forwarding should stop.
      forwarding = keepForwarding || !this.dismissPopup();
    }

    this.forwarding = forwarding;
    // The event counts as consumed if forwarding was active before or after it, so the event that
    // ends forwarding is still taken.
    return forwarding || wasForwarding;
  }

  @Override
  public final void onViewAttachedToWindow(View v) {
  }

  @Override
  public final void onViewDetachedFromWindow(View v) {
    // Detaching resets forwarding and the tracked pointer so a later attach starts from a clean
    // state.
    this.forwarding = false;
    this.activePointerId = -1;
    DelayedPress runnable = this.tapRunnable;
    if (runnable != null) {
      this.source.removeCallbacks(runnable);
    }

  }
}
