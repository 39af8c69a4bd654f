/*
 * Feeds a RecyclerView from topic groups submitted to ListAdapter, which diffs each new list
 * against the old one; every row is a new collapsible view, rebound with the group's title, its
 * items and the shared event callback.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Learn-about-alerts list: one [CollapsibleLinkView] per [TopicGroup]; a tapped event passes its id
 * to onEventClick.
 */
class TopicAdapter(private val onEventClick: Function1<Any?, Any?>) :
    ListAdapter<TopicGroup, TopicAdapter.Holder>(object : DiffUtil.ItemCallback<TopicGroup>() {
        /**
         * Rows match by group id, so a renamed group is updated in place rather than removed and
         * reinserted.
         */
        override fun areItemsTheSame(oldItem: TopicGroup, newItem: TopicGroup) = oldItem.id == newItem.id
        /**
         * Data class equality covers id, title and items, so any changed item triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: TopicGroup, newItem: TopicGroup) = oldItem == newItem
    }) {

    class Holder(val view: CollapsibleLinkView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = CollapsibleLinkView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = getItem(position)
        holder.view.title = group.title
        holder.view.items = group.items
        holder.view.onClickListener = onEventClick
        holder.view.onStateChangeListener = { }
    }
}
