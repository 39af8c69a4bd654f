/*
 * Updates drawing on each ValueAnimator frame in one of two modes picked by kind. Kind 0 redraws
 * an AnimatedDrawable only while its AnimationState is animating, has a nonzero count and the
 * drawable is visible. Any other kind copies the animator's current value into a ShapeDrawable's
 * paint colour and redraws the target view.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable

class AnimationListener2(
    val drawable: Drawable,
    val owner: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(kind) {
            0 -> {
                val animatedDrawable = drawable as AnimatedDrawable
                val animationState = owner as AnimationState
                if (animationState.isAnimating(true) && animationState.count != 0 && animatedDrawable.isVisible) {
                    animatedDrawable.invalidateSelf()
                }
            }
            else -> {
                val shapeDrawable = drawable as ShapeDrawable
                val colorState = owner as ColorAnimState
                // The animated value must be an Int here, or the cast throws on the first frame.
                shapeDrawable.paint.color = animation.animatedValue as Int
                colorState.targetView.invalidate()
            }
        }

    }
}
