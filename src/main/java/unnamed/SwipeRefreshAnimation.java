/*
 * One Animation subclass whose mode picks what each frame does to the SwipeRefreshLayout: mode 0
 * passes the interpolated time as animation progress, mode 1 passes its complement, mode 2 moves
 * the target and sets the arrow scale of O's ring to one minus the time, and any other mode calls
 * the layout's e with the time.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation
{
    public final int mode;
    public final SwipeRefreshLayout layout;
    
    public SwipeRefreshAnimation(final SwipeRefreshLayout layout, final int mode) {
        super();
        this.mode = mode;
        this.layout = layout;
    }
    
    @Override
    public final void applyTransformation(final float n, final Transformation transformation) {
        switch (this.mode) {
            case 0: {
                this.layout.setAnimationProgress(n);
                return;
            }
            case 1: {
                this.layout.setAnimationProgress(1.0f - n);
                return;
            }
            case 2: {
                final SwipeRefreshLayout layout = this.layout;
                int m;
                if (!layout.V) {
                    m = layout.M - Math.abs(layout.L);
                }
                else {
                    m = layout.M;
                }
                final int start = layout.K;
                // Example: K 0, M 100, L -20, V false gives end 80, so at time 0.5 the desired top
                // is 40; subtracting I's current top turns that into the offset argument.
                layout.setTargetOffsetTopAndBottom(start + (int)((m - start) * n) - layout.I.getTop());
                final ProgressDrawable progress = layout.O;
                final float n2 = 1.0f - n;
                final ProgressRing ring = progress.ring;
                if (n2 != ring.arrowScale) {
                    ring.arrowScale = n2;
                }
                progress.invalidateSelf();
                return;
            }
            default: {
                this.layout.e(n);
                return;
            }
        }
    }
}
