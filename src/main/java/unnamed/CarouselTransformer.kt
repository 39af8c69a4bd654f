package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference

/**
 * Lays out a pager as a carousel showing visibleCount pages side by side, spacing apart, the last
 * one followed by outerPadding. Pages outside the visible ones shrink towards minScale when
 * scaleEnabled and fade when fadeEnabled.
 */
class CarouselTransformer(
    @JvmField val visibleCount: Int,
    @JvmField val outerPadding: Int,
    @JvmField val spacing: Int,
    @JvmField val minScale: Float,
    @JvmField val scaleEnabled: Boolean,
    @JvmField val fadeEnabled: Boolean
) : ViewPager2.PageTransformer {
    /** The pager's page list, once it is known. */
    @JvmField
    var recyclerRef: WeakReference<RecyclerView>? = null

    /** How many pages show at once: the pager only needs swiping when there are more stories. */
    @JvmField
    var position: Int = visibleCount

    override fun transformPage(page: View, position: Float) {
        // Each page moves by the spacing per page, so neighbours keep a gap between them.
        page.translationX = position * spacing
        // How far the page lies outside the visible pages, 0 for a visible one.
        val outside = when {
            position < 0f -> -position
            position > visibleCount - 1 -> position - (visibleCount - 1)
            else -> 0f
        }.coerceAtMost(1f)
        if (scaleEnabled) {
            val scale = 1f - (1f - minScale) * outside
            page.scaleX = scale
            page.scaleY = scale
        }
        if (fadeEnabled) page.alpha = 1f - outside
    }

    /** Pads the page list so visibleCount pages fit in its width. */
    fun applyPadding(recyclerView: RecyclerView) {
        val step = (recyclerView.width + spacing) / visibleCount
        recyclerView.setPadding(0, 0, outerPadding * 2 / visibleCount + step * (visibleCount - 1), 0)
        recyclerView.clipToPadding = false
    }
}
