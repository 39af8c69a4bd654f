/*
 * Fades the alpha of the SwipeRefreshLayout's O member linearly from startOffset to endOffset as
 * interpolated time runs from 0 to 1.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAlphaAnimation extends Animation {

	public final SwipeRefreshLayout refreshLayout;
	public final int startOffset;
	public final int endOffset;

	public SwipeAlphaAnimation(final SwipeRefreshLayout refreshLayout, final int startOffset, final int endOffset) {
		super();
		this.refreshLayout = refreshLayout;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}

	@Override
	public final void applyTransformation(final float interpolatedTime, final Transformation t) {
		// For example, startOffset 76, endOffset 255 and time 0.5 give 76 + 179 * 0.5 = 165.5,
		// which the cast truncates to 165.
		refreshLayout.O.setAlpha(
				(int) (startOffset + ((endOffset - startOffset) * interpolatedTime))
		);
	}

}
