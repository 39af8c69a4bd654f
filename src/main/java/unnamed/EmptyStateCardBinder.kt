/*
 * Acts as a property delegate whose afterChange pushes each newly assigned value into one part of
 * an EmptyStateCardView, chosen by kind. Kind 0 sets the image drawable, 1 sets the image-size
 * flag, 2 sets the title text, and any other value sets the description text. The two-argument
 * constructor starts from null, while the one-argument constructor fixes kind 1 and starts from
 * false, because that branch casts to a non-null Boolean.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.views.EmptyStateCardView
import com.google.android.material.imageview.ShapeableImageView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 *  The [EmptyStateCardBinder] class applies observed value changes to the
 *  [EmptyStateCardView]; [kind] selects which part of the card is updated.
 */
@Suppress("UNCHECKED_CAST")
class EmptyStateCardBinder<T> : ObservableProperty<T> {

    /**
     * ObservableProperty calls afterChange only on assignment, so the card is left untouched until
     * the first value is set.
     */
    constructor(view: EmptyStateCardView, kind: Int) : super(null as T) {
        this.kind = kind
        this.view = view
    }

    /**
     * Binds the image size flag, starting from `false`.
     */
    constructor(view: EmptyStateCardView) : super(false as T) {
        // The kind is fixed to 1 because a false starting value only suits the Boolean size
        // branch.
        this.kind = 1
        this.view = view
    }

    val view: EmptyStateCardView
    val kind: Int


    override fun afterChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    ) {
        when (kind) {
            0 -> {
                val image = newValue as Drawable?
                val oldImage = oldValue as Drawable?
                (view.binding.image as ShapeableImageView).setImageDrawable(image)
            }
            1 -> {
                val shouldScale = newValue as Boolean
                val oldShouldScale = oldValue as Boolean
                // A true value picks the small dimension, and a false value picks the default one.
                val resId = if (shouldScale) {
                    R.dimen.empty_state_image_size_small
                } else {
                    R.dimen.empty_state_image_size_default
                }
                // getDimensionPixelSize converts the dimension to whole pixels for the current
                // screen density.
                val sizeInPixels =
                    view.context.resources.getDimensionPixelSize(resId)
                val imageView = view.binding.image as ShapeableImageView
                val layoutParams = imageView.layoutParams as ViewGroup.LayoutParams
                // Width and height get the same value, so the image stays square, and reassigning
                // the params triggers a relayout.
                layoutParams.width = sizeInPixels
                layoutParams.height = sizeInPixels
                imageView.layoutParams = layoutParams
            }
            2 -> {
                val title = newValue as CharSequence?
                val oldTitle = oldValue as CharSequence?
                (view.binding.title as TextView).setText(title)
            }
            else -> {
                // Every kind other than 0, 1 or 2 lands here; for example, kind 3 updates the
                // description.
                val description = newValue as CharSequence?
                val oldDescription = oldValue as CharSequence?
                (view.binding.description as TextView).setText(description)
            }
        }
    }
}
