package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.views.LinkCtaView
import com.google.android.material.card.MaterialCardView

// The holders of MixedItemAdapter's entry rows (adapter type 2), by view type.

/** View type 1: a text and a button (view_info_list_item). */
class TaskActionViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_info_list_item, parent, false)) {
    @JvmField val binding = LayoutBinding2(itemView as ConstraintLayout, itemView.findViewById(R.id.button), itemView.findViewById(R.id.title), 1)
}

/** View type 3: a loading placeholder (view_article_skeleton). */
class SkeletonViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_article_skeleton, parent, false))

/** View type 6: a line of text. */
class TitleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(TextView(parent.context)) {
    @JvmField val textView = itemView as TextView
}

/** View types 4 and 5: a card holding a LinkCtaView row (its text, icons and description). */
open class ViewGroupBase(parent: ViewGroup) : RecyclerView.ViewHolder(MaterialCardView(parent.context)) {
    @JvmField val card = itemView as MaterialCardView
    private val row = LinkCtaView(parent.context, null)
    @JvmField val binding: CardContainer = row.binding

    init {
        card.layoutParams = RecyclerView.LayoutParams(-1, -2)
        card.addView(row)
    }

    /** Shows the item; a tap on the row runs listener. */
    fun bind(item: ShareTargetItem, listener: View.OnClickListener) {
        row.setTitle(item.text)
        row.setSubtitle(item.description)
        row.setLeadingIcon(item.icon)
        row.setTrailingIcon(item.trailingIcon)
        row.setClickListener(listener)
    }
}
