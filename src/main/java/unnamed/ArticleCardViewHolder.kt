/*
 * Binds one Article into a card: the title text, a tap callback that receives the article, and
 * which of two child views shows, chosen by sectionId. For SECTION-style holders, each bind also
 * resets the card's left, top and right margins. The bottom margin is left as the layout set it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.google.android.material.card.MaterialCardView

/**
 * View holder for article cards
 */
class ArticleCardViewHolder(
    private val binding: LayoutBinding,
    private val style: Style
) : RecyclerView.ViewHolder(binding.root as MaterialCardView) {

    /** SECTION cards (a section's article list) get their own margins; CATEGORY cards keep the layout's. */
    enum class Style { SECTION, CATEGORY }

    /**
     * A sectionId of -1 shows secondView and hides the title view. Any other value does the
     * reverse, so exactly one of the two is visible.
     */
    fun bind(articleData: Article, onArticleClicked: Function1<Any?, Any?>) {
        (binding.firstView as TextView).text = articleData.title

        (binding.root as MaterialCardView).setOnClickListener { onArticleClicked.invoke(articleData) }
        (binding.firstView as TextView).visibility = if (articleData.sectionId != -1L) View.VISIBLE else View.GONE
        (binding.secondView as LinearLayout).visibility = if (articleData.sectionId == -1L) View.VISIBLE else View.GONE

        if (style == Style.SECTION) {
            val horizontalPadding = itemView.resources.getDimensionPixelSize(R.dimen.flexible_horizontal_padding)
            // Position 0 takes padding_500 as its top margin, and every later position takes
            // padding_150, so only the first card gets the other offset.
            val verticalPadding = itemView.resources.getDimensionPixelSize(
                if (bindingAdapterPosition == 0) R.dimen.padding_500 else R.dimen.padding_150
            )

            // Update layout params for section style, only when they carry margins
            (binding.root as MaterialCardView).updateLayoutParams<ViewGroup.LayoutParams> {
                (this as? ViewGroup.MarginLayoutParams)?.let {
                    it.setMargins(horizontalPadding, verticalPadding, horizontalPadding, it.bottomMargin)
                }
            }
        }
    }
}
