package unnamed

import android.content.res.Resources
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R

/** Kotlin forms of the screen helpers in UtilityHub (insets, edge-to-edge), and window-insets helpers. */

fun applyPaddingInsets(extra: Int, view: View) = UtilityHub.applyPaddingInsets(extra, view)

fun applyMarginInsets(extra: Int, view: View) = UtilityHub.applyMarginInsets(extra, view)

fun applyDefaultInsets(view: View) = UtilityHub.applyDefaultInsets(view)

fun applyEdgeToEdge(activity: BaseActivity) = UtilityHub.installDefaultCallback(activity)

/** Lets a list scroll its items into the bottom padding its insets add. */
fun applyListInsets(list: RecyclerView) {
    list.clipToPadding = false
}

fun isImplementationLandscapeOrientation(resources: Resources): Boolean = resources.isLandscape()

/** A view's relative edges (its padding, or the insets it gets): start, top, end, bottom. */
class RelativeEdges(val view: View, val start: Int, val top: Int, val end: Int, val bottom: Int) {
    /** Sets the view's relative padding. */
    fun padding(start: Int, top: Int, end: Int, bottom: Int) = view.setPaddingRelative(start, top, end, bottom)
}

/**
 * Runs block on every window-insets dispatch with the view's padding as it was when this was set,
 * and the system-bar and cutout insets in the view's layout direction. The insets stay unconsumed.
 */
fun View.doOnApplyWindowInsets(block: (target: RelativeEdges, insets: RelativeEdges) -> Unit) {
    val initial = RelativeEdges(this, paddingStart, paddingTop, paddingEnd, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        val rtl = v.layoutDirection == View.LAYOUT_DIRECTION_RTL
        block(initial, RelativeEdges(v, if (rtl) bars.right else bars.left, bars.top, if (rtl) bars.left else bars.right, bars.bottom))
        windowInsets
    }
}

/** The view's window-insets listener, as last set through this property. */
var View.insetsListener: OnApplyWindowInsetsListener?
    get() = getTag(R.id.insets_listener) as OnApplyWindowInsetsListener?
    set(value) {
        setTag(R.id.insets_listener, value)
        ViewCompat.setOnApplyWindowInsetsListener(this, value)
    }
