/*
 * Draws the wrapped content everywhere except inside a clip rectangle held in a ClipState, and
 * skips clipping entirely when that rectangle is empty.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClippedDrawable extends WrappedDrawable {

  public static final int STABLE;
  public ClipState state;

  static {
    STABLE = 0;
  }

  public ClippedDrawable(WrappedState wrappedState) {
    super(wrappedState);
  }

  @Override
  public final void drawContent(Canvas canvas) {
    if (this.state.r.isEmpty()) {
      super.drawContent(canvas);
    } else {
      // Saving and restoring the canvas keeps the clip-out from affecting later drawing on the
      // same canvas.
      canvas.save();
      canvas.clipOutRect(this.state.r);
      super.drawContent(canvas);
      canvas.restore();
    }
  }

  @Override
  public final Drawable mutate() {
    // Replaces the state with a new ClipState built from the current one before returning this
    // drawable.
    this.state = new ClipState(this.state);
    return this;
  }

  public final void setClipBounds(float left, float top, float right, float bottom) {
    RectF rect = this.state.r;
    // Invalidates only when at least one edge changes, so setting the same bounds again triggers
    // no redraw.
    if (left != rect.left || top != rect.top || right != rect.right || bottom != rect.bottom) {
      rect.set(left, top, right, bottom);
      this.invalidateSelf();
    }
  }
}
