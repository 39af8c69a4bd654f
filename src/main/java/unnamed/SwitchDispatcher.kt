/*
 * Applies window insets to a view in one of four ways, chosen by kind: side padding, bottom
 * padding, top margin, or top and bottom padding. Every branch returns the received insets
 * unchanged instead of consuming them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Each method branches on kind; a kind not listed in a method falls through to that method's else
 * branch. Its library-internal members are kept in SwitchDispatcherLibraryCopy.
 */
class SwitchDispatcher(val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat = when (kind) {
        21 -> {
            // Only the left and right of the 519 mask are used. Top and bottom padding keep their
            // current values.
            val left = insets.getInsets(519).left
            val right = insets.getInsets(519).right

            insets.also {
                v.setPadding(left, v.paddingTop, right, v.paddingBottom)
            }
        }

        22 -> {
            val bottom = insets.getInsets(8).bottom

            insets.also {
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
            }
        }

        23 -> {
            val typeInsets = insets.getInsets(519)
            val params = v.layoutParams as ViewGroup.MarginLayoutParams

            insets.also {
                params.topMargin = typeInsets.top
                // Assigning layoutParams again after changing topMargin makes the view lay out
                // with the new margin.
                v.layoutParams = params
            }
        }

        else -> {
            val typeInsets = insets.getInsets(519)

            insets.also {
                // Left and right padding are kept, while top and bottom both come from the 519
                // mask.
                v.setPadding(v.paddingLeft, typeInsets.top, v.paddingRight, typeInsets.bottom)
            }
        }
    }
}
