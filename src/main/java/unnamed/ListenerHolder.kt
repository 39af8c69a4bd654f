/*
 * Feeds a RecyclerView in one of two modes fixed at construction: a ListAdapter over (hazard,
 * complete) pairs diffed by hazard id, or a fixed list of rows that ignores any submitted list.
 * Whether rows is null picks the item count, the layout inflated and the bind branch, so these
 * three must agree.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.models.HazardData

/** The Learn tab's hazard grid: each hazard with a tick when all its modules are complete; a tap goes to listener. */
class ListenerHolder() : ListAdapter<Pair<HazardData, Boolean>, ListenerHolder.Holder>(object : DiffUtil.ItemCallback<Pair<HazardData, Boolean>>() {
    /**
     * The same id means the same card, so a completion change animates as an update rather than as
     * a remove and an insert.
     */
    override fun areItemsTheSame(oldItem: Pair<HazardData, Boolean>, newItem: Pair<HazardData, Boolean>) = oldItem.first.id == newItem.first.id
    override fun areContentsTheSame(oldItem: Pair<HazardData, Boolean>, newItem: Pair<HazardData, Boolean>) = oldItem == newItem
}) {
    @JvmField
    var listener: ((HazardData) -> Any?)? = null

    /** Rows of a plain tappable list (I'm safe share targets, alert category events); null for the hazard grid. */
    private var rows: List<ShareTargetItem>? = null
    private var onRowClick: ((Int) -> Any?)? = null
    private var kind = 0

    /** A list of rows; a tap calls onRowClick with the row's position. The code creates kind 1 only. */
    constructor(items: List<ShareTargetItem>, onRowClick: (Int) -> Any?, kind: Int) : this() {
        rows = items
        this.onRowClick = onRowClick
        this.kind = kind
    }

    // Row mode counts the fixed rows, e.g. three rows give 3 whatever list was submitted.
    override fun getItemCount() = rows?.size ?: super.getItemCount()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        // Resolved only on first access, so row holders, which never touch these, need no such ids
        // in item_list_row.
        val icon: ImageView by lazy { view.requireViewById(R.id.image_icon) }
        val name: TextView by lazy { view.requireViewById(R.id.text_name) }
        val check: ImageView by lazy { view.requireViewById(R.id.image_check) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (rows != null)
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_row, parent, false))
    else Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_hazard_card, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        rows?.let { rows ->
            val row = rows[position]
            val text = holder.itemView as TextView
            text.text = row.text
            // Compound drawables need bounds set before they are drawn; the leading icon is a
            // square 1.5 lines tall, e.g. lineHeight 40 gives 60 by 60.
            row.icon?.let { val size = text.lineHeight * 3 / 2; it.setBounds(0, 0, size, size) }
            row.trailingIcon?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
            text.setCompoundDrawablesRelative(row.icon, null, row.trailingIcon, null)
            text.contentDescription = row.description ?: row.text
            // Reads the position at tap time, so a row that has moved since binding reports where
            // it is now.
            text.setOnClickListener { onRowClick?.invoke(holder.bindingAdapterPosition) }
            // Skips the hazard binding below, whose getItem reads a list that row mode does not
            // fill.
            return
        }
        val (hazard, complete) = getItem(position)
        val context = holder.itemView.context
        holder.itemView.backgroundTintList = android.content.res.ColorStateList.valueOf(hazard.getBackgroundColor(context))
        holder.icon.setImageDrawable(hazard.getIconDrawable(context, context.resources))
        holder.name.text = hazard.localizedName
        // GONE rather than INVISIBLE, so an incomplete card keeps no space for the tick.
        holder.check.visibility = if (complete) View.VISIBLE else View.GONE
        holder.itemView.contentDescription = if (complete)
            Strings.format("PREPARE_MODULE_COMPLETED_ACCESSIBILITYHINT", "MODULE" to hazard.localizedName) else hazard.localizedName
        holder.itemView.setOnClickListener { listener?.invoke(hazard) }
    }
}
