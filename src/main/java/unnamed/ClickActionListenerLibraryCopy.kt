package unnamed

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyTwo.FloodFact2Step3Fragment
import com.garmerex.arc.hzd.lib.utils.EnhancedLearningUtils

/**
 * Case 4 of ClickActionListener: reached by no caller, and it names members no class has
 * (ShelfViewHolder.selectedImage/pageNumber, FloodFact2Step3Fragment.navigate); kept verbatim here,
 * out of the build (see README).
 */
class ClickActionListenerLibraryCopy(
    val context: Any,
    val view: Any,
    val data: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        when(kind) {
            4 -> {
                val holder = context as ShelfViewHolder
                val fragment = view as FloodFact2Step3Fragment
                val direction = data as EnhancedLearningUtils.Direction

                (holder.selectedImage as ImageView).importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                // The selected image is hidden from accessibility before navigating. Focus then
                // moves to the page number so a screen reader announces the new page.
                fragment.navigate(direction, true)
                (holder.pageNumber as TextView).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }
}
