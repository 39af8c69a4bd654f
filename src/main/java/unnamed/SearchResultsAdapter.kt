package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.viewmodels.NearbySearchResult
import com.garmerex.arc.hzd.viewmodels.SearchResult

/**
 * The place search results: the matched name and the full name. A result within 100 m of a saved
 * location (NearbySearchResult) is a duplicate: it shows its note and can't be picked again.
 */
class SearchResultsAdapter(private val onSelected: (SearchResult) -> Unit) :
    ListAdapter<SearchResult, SearchResultsAdapter.Holder>(object : DiffUtil.ItemCallback<SearchResult>() {
        override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult) = oldItem.location == newItem.location
        override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult) = oldItem == newItem
    }) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val subtitle: TextView = view.findViewById<TextView>(R.id.subtitle)!!
        val duplicate: TextView = view.findViewById<TextView>(R.id.text_duplicate)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_location_search_result, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val result = getItem(position)
        val duplicate = result is NearbySearchResult
        holder.title.text = result.title
        holder.subtitle.text = result.subtitle
        holder.duplicate.visibility = if (duplicate) View.VISIBLE else View.GONE
        holder.duplicate.text = Strings.get("LOCATION_DUPLICATE_TOAST")
        holder.itemView.isEnabled = !duplicate
        holder.itemView.setOnClickListener { if (!duplicate) onSelected(result) }
    }
}
