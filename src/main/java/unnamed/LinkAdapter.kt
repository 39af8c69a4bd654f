/*
 * Keeps the link items it is handed, inflates a text row for each in the owner view's context, and
 * reports a tapped item's id through the callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R

/** The links inside a [CollapsibleLinkView]: one text row per item; a tap passes the item's id to onClick. */
class LinkAdapter(private val owner: CollapsibleLinkView, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<LinkAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items = listOf<TopicItem>()

    fun updateItems(value: List<TopicItem>) {
        items = value
        /**
         * The whole list is redrawn on every update, because no diff is computed.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(owner.context).inflate(R.layout.item_collapsible_link, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.title
        // The listener captures the item bound to this position, so a recycled row reports the id
        // of its new item.
        holder.text.setOnClickListener { onClick(item.id) }
    }
}
