/*
 * One RecyclerView adapter serves five different lists. The integer variant is fixed by the
 * constructor and picks which list it is. The items are held as Any: an ArrayList for variants 0
 * to 3, and an AsyncListDiffer for every higher variant. Each override switches on the variant
 * first. getItemCount reads the size, getItemViewType tells rows apart only for variant 3,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the holder and the
 * item to the types that variant expects. If a holder or an item does not match its variant, the
 * cast throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.models.HazardData
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData
import com.google.android.material.card.MaterialCardView
import java.util.Locale

/**
 * Adapter shared by several lists; [variant] selects the list:
 * 0 alert cards, 1 numbered steps, 2 sections, 3 info cards under a header, 4 hazard icons.
 */
class AlertListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime. Every when in this class treats any value above 3 like 4,
     * so it takes the hazard-icon branches.
     */
    @JvmField
    val variant: Int

    /**
     * For variants 0 to 3 this is an ArrayList. For variant 4 it is an AsyncListDiffer.
     */
    @JvmField
    val items: Any

    /**
     * The caller must pass a variant from 0 to 3 with matching element types. Variant 4 or higher
     * here would fail the AsyncListDiffer cast in getItemCount.
     */
    constructor(items: ArrayList<*>, variant: Int) : super() {
        // The caller's list is kept by reference, not copied, so later changes to it show up
        // directly in getItemCount and binding.
        this.variant = variant
        this.items = items
    }

    constructor(alerts: List<AlertCardViewData>) : super() {
        variant = 0
        // Copies the alerts, so later changes to the caller's list do not reach the adapter.
        items = ArrayList(alerts)
    }

    constructor(cards: List<InfoCardData>, title: String?, subtitle: String?) : super() {
        variant = 3
        // The header sits at index 0 and the description at index 1, then one DataRow per card in
        // order; three cards give five items. Null title or subtitle values still produce their
        // rows.
        items = ArrayList(listOf(HeaderItem(title), DescriptionCardData(subtitle)) + cards.map { DataRow(it) })
    }

    constructor() : super() {
        variant = 4
        // The differ starts with an empty currentList, so the count is 0 until a list is submitted
        // through it. Its updates are dispatched to this adapter.
        items = AsyncListDiffer(this, DiffCallback(8))
    }

    override fun getItemCount(): Int {
        return when (variant) {
            0, 1, 2, 3 -> (items as ArrayList<*>).size
            else -> (items as AsyncListDiffer<*>).currentList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (variant) {
            // These view types 0, 1 and 2 are the keys the variant 3 branch of onCreateViewHolder
            // switches on. Every other variant uses the default type, 0.
            3 -> when ((items as ArrayList<*>)[position] as CardListItem) {
                is HeaderItem -> 0
                is DescriptionCardData -> 1
                is DataRow -> 2
                else -> throw NoWhenBranchMatchedException()
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (variant) {
            0 -> {
                val binding = (holder as AlertCardHolder).binding
                val data = (items as ArrayList<*>)[position] as AlertCardViewData
                // The severity icon goes on the secondary image view. The expiry text view then
                // gets its own severity drawable, sized from the two dimension resources.
                EncryptedFileUtils.setSeverityIcon(
                    (binding.root as MaterialCardView).context,
                    binding.secondaryView as ImageView,
                    data.iconId,
                    data.alertMeta,
                    data.isCancellation
                )
                val severity = data.severity
                val card: View = binding.root as MaterialCardView
                val expiry = binding.contentView as TextView
                severity.applyIconDrawable(
                    card.context,
                    expiry,
                    data.isCancellation,
                    R.dimen.severity_icon_width,
                    R.dimen.severity_icon_height
                )
                (binding.quaternaryView as TextView).text = Strings.text(data.alertName)
                (binding.tertiaryView as TextView).text = data.locationText
                // The severity name only picks between the default and titled string keys. The
                // titled keys take it as SEVERITY_TITLE, and every key takes the time as either
                // CANCELLATION_TIME or EXPIRY_TIME.
                val severityTitle = data.severity.name
                // Cancelled alerts show the cancellation time, others the expiry time; a blank severity uses the default title
                expiry.text = if (data.isCancellation) {
                    if (severityTitle.isBlank()) {
                        Strings.format(
                            "ALERT_CANCELLATION_TIME_DEFAULT_TITLE",
                            Pair("CANCELLATION_TIME", data.expiryOrCancellationTime)
                        )
                    } else {
                        Strings.format(
                            "ALERT_CANCELLATION_TIME_TITLE",
                            Pair("SEVERITY_TITLE", data.severity.name),
                            Pair("CANCELLATION_TIME", data.expiryOrCancellationTime)
                        )
                    }
                } else if (severityTitle.isBlank()) {
                    Strings.format(
                        "ALERT_EXPIRY_TIME_DEFAULT_TITLE",
                        Pair("EXPIRY_TIME", data.expiryOrCancellationTime)
                    )
                } else {
                    Strings.format(
                        "ALERT_EXPIRY_TIME_TITLE",
                        Pair("SEVERITY_TITLE", data.severity.name),
                        Pair("EXPIRY_TIME", data.expiryOrCancellationTime)
                    )
                }
                // The handler gets both the binding and the data of this position. It is replaced
                // on every bind, so recycled cards never keep an older alert.
                card.setOnClickListener(ClickHandler(0, binding, data))
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The card gets a side margin on both
                // sides and a bottom margin only, which spaces consecutive cards.
                val params = LinearLayout.LayoutParams(-1, -2)
                val bottomMargin = card.context.resources
                    .getDimensionPixelSize(R.dimen.in_between_margin_vertical_double)
                val horizontalMargin = card.context.resources
                    .getDimensionPixelSize(R.dimen.flexible_horizontal_padding)
                params.setMargins(horizontalMargin, 0, horizontalMargin, bottomMargin)
                card.layoutParams = params
            }
            1 -> {
                val binding = (holder as StepHolder).binding
                // Vertical margins are applied above and below each step card, so two neighbouring
                // cards are separated by twice the margin.
                val params = LinearLayout.LayoutParams(-1, -2)
                val margin = (binding.root as MaterialCardView).context.resources
                    .getDimensionPixelSize(R.dimen.in_between_margin_vertical_extra)
                params.setMargins(0, margin, 0, margin)
                val card: View = binding.root as MaterialCardView
                card.layoutParams = params
                // Steps are numbered from 1. For position 2 in a list of 5, STEP is 3 and TOTAL is
                // 5, and the step title is appended after ". ".
                val step = position + 1
                // Each element must be a Pair whose first part is the title (a CharSequence) and
                // whose second part is an optional String detail.
                val steps = items as ArrayList<*>
                card.contentDescription = Strings.format(
                    "LIST_ALERT_SELECTED_STEP_ACCESSIBILITYHINT",
                    Pair("STEP", step.toString()),
                    Pair("TOTAL", steps.size.toString())
                ) + ". " + (steps[position] as Pair<*, *>).first
                val number = binding.number as TextView
                // A fixed English locale keeps the number in ASCII digits whatever the device
                // locale is.
                number.text = String.format(Locale.ENGLISH, "%d", step)
                number.contentDescription = Strings.format("ALERT_DETAILS_STEP", Pair("NUMBER", step.toString()))
                (binding.title as TextView).text = (steps[position] as Pair<*, *>).first as CharSequence?
                val detail = (steps[position] as Pair<*, *>).second as String?
                val detailView = binding.detail as TextView
                // Visibility is set on every bind because holders are recycled; a blank detail
                // from one step must not leave a visible empty view for the next.
                detailView.visibility = if (detail.isNullOrBlank()) View.GONE else View.VISIBLE
                detailView.text = detail
            }
            2 -> {
                val binding = (holder as SectionHolder).binding
                val title = binding.title as TextView
                val sections = items as ArrayList<*>
                // Each section brings its own adapter, which is attached to the nested
                // RecyclerView each time the row is bound.
                title.text = Strings.text((sections[position] as AlertSection).titleKey)
                (binding.list as RecyclerView).adapter = (sections[position] as AlertSection).adapter
            }
            3 -> {
                val item = (items as ArrayList<*>)[position] as CardListItem
                val view = (holder as SimpleHolder).view
                // The view type decides which view was created, and here the item type must match
                // it. A header or description needs a TextView and a DataRow needs an
                // InfoCardView; any other pairing leaves the view unchanged.
                val isText = view is TextView
                if (isText && item is HeaderItem) {
                    (view as TextView).text = item.text
                } else if (isText && item is DescriptionCardData) {
                    (view as TextView).text = item.text
                } else if (view is InfoCardView && item is DataRow) {
                    val data = item.card
                    // The title and body are resolved from string keys at bind time.
                    val title = Strings.text(data.titleKey)
                    val body = Strings.text(data.bodyKey)
                    val iconRes = data.iconRes
                    view.title = title
                    view.body = body
                    view.icon = ContextCompat.getDrawable(view.context, iconRes)
                    // The card only copies its title, body and icon into its child views inside
                    // refresh, so this call must come after the three assignments.
                    view.refresh()
                }
            }
            else -> {
                val hazardHolder = holder as HazardHolder
                val data = (items as AsyncListDiffer<*>).currentList[position] as HazardData
                val icon = hazardHolder.icon
                val itemView = hazardHolder.itemView
                // mutate gives this icon its own drawable state, so swapping layers does not
                // change other drawables loaded from the same resource. A null result fails the
                // LayerDrawable cast.
                val layers = ContextCompat.getDrawable(itemView.context, R.drawable.ic_hazard_layers)?.mutate() as LayerDrawable
                layers.setDrawableByLayerId(R.id.base, ContextCompat.getDrawable(itemView.context, R.drawable.ic_hazard_base))
                layers.setDrawableByLayerId(R.id.content, data.getIconDrawable(itemView.context, itemView.resources))
                // The tick layer is cleared, so no hazard icon in this list shows a tick.
                layers.setDrawableByLayerId(R.id.tick, null)
                icon.setImageDrawable(layers)
                icon.contentDescription = Strings.text(data.name)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (variant) {
            0 -> {
                // Required children are checked in this order: expiry, icon, location, title,
                // trailingIcon, view_more. missingId tracks the first one that is absent; it
                // starts as title, which is right when only the title lookup fails.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.alert_card, parent, false)
                var missingId = R.id.title
                val expiry = ViewFinder.findChild(R.id.expiry, view) as TextView?
                if (expiry != null) {
                    val icon = ViewFinder.findChild(R.id.icon, view) as ImageView?
                    if (icon != null) {
                        val location = ViewFinder.findChild(R.id.location, view) as TextView?
                        if (location != null) {
                            val title = ViewFinder.findChild(R.id.title, view) as TextView?
                            if (title != null) {
                                missingId = R.id.trailingIcon
                                if (ViewFinder.findChild(R.id.trailingIcon, view) as ImageView? != null) {
                                    missingId = R.id.view_more
                                    if (ViewFinder.findChild(R.id.view_more, view) as LinearLayout? != null) {
                                        // trailingIcon and view_more are only checked for presence
                                        // and are not passed into the binding.
                                        val card = view as MaterialCardView
                                        return AlertCardHolder(InfoWindowBinding(card, expiry, icon, location, title, 1))
                                    }
                                }
                            }
                        } else {
                            missingId = R.id.location
                        }
                    } else {
                        missingId = R.id.icon
                    }
                } else {
                    missingId = R.id.expiry
                }
                // The message names the resource of the first missing child, so a layout change
                // that drops a required view fails at creation rather than during binding.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            1 -> {
                // Unlike variants 0 and 2, the step layout is not checked here. A missing child
                // gives a null field that fails its cast only when the step is bound.
                val binding = StepBinding.inflate(LayoutInflater.from(parent.context), parent)
                return StepHolder(binding)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.section_list_view, parent, false)
                var missingId = R.id.title
                // The nested list is checked before the title, so if both are missing the
                // exception names section_items.
                val list = ViewFinder.findChild(R.id.section_items, view) as RecyclerView?
                if (list != null) {
                    val title = ViewFinder.findChild(R.id.title, view) as TextView?
                    if (title != null) {
                        val layout = view as LinearLayout
                        return SectionHolder(SectionBinding(layout, list, title, 8))
                    }
                } else {
                    missingId = R.id.section_items
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            3 -> {
                return when (viewType) {
                    0 -> {
                        // Header row: H2 style, full width, marked as an accessibility heading so
                        // screen readers can jump to it.
                        val view = TextView(parent.context, null, 0, R.style.AndroidH2)
                        view.layoutParams = RecyclerView.LayoutParams(-1, -2)
                        view.isAccessibilityHeading = true
                        SimpleHolder(view)
                    }
                    1 -> {
                        // Description row: H4 style with the grey text colour resolved against the
                        // current theme.
                        val view = TextView(parent.context, null, 0, R.style.AndroidH4)
                        view.layoutParams = RecyclerView.LayoutParams(-1, -2)
                        view.setTextColor(parent.resources.getColor(R.color.arcGrey, parent.context.theme))
                        SimpleHolder(view)
                    }
                    2 -> {
                        val card = InfoCardView(parent.context)
                        // This refresh runs while the title, body and icon are still null, so the
                        // new card starts with empty views until onBindViewHolder fills and
                        // refreshes it.
                        card.refresh()
                        card.layoutParams = RecyclerView.LayoutParams(-1, -2)
                        // Talkback mode is off, so the card is not focusable and has no combined
                        // description.
                        card.setTalkbackMode(false)
                        SimpleHolder(card)
                    }
                    else -> throw IllegalStateException("Unknown ViewType: $viewType")
                }
            }
            else -> {
                // The bare ImageView itself serves as the holder's itemView and as its icon.
                val view = ImageView(parent.context)
                return HazardHolder(view)
            }
        }
    }

    /**
     * Each holder only carries the view or binding that onBindViewHolder casts back for its
     * variant.
     */
    class AlertCardHolder(val binding: InfoWindowBinding) : RecyclerView.ViewHolder(binding.root)

    class StepHolder(val binding: StepBinding) : RecyclerView.ViewHolder(binding.root)

    class SectionHolder(val binding: SectionBinding) : RecyclerView.ViewHolder(binding.root)

    class SimpleHolder(val view: View) : RecyclerView.ViewHolder(view)

    class HazardHolder(val icon: ImageView) : RecyclerView.ViewHolder(icon)

    /** Views of item_alert_step: the step number, its title and optional detail. */
    class StepBinding(val root: MaterialCardView, val number: Any?, val title: Any?, val detail: Any?) {
        companion object {
            fun inflate(inflater: LayoutInflater, parent: ViewGroup): StepBinding {
                // The inflated view is not attached to the parent, since RecyclerView adds it
                // later. The layout root must be a MaterialCardView, or the cast throws.
                val view = inflater.inflate(R.layout.item_alert_step, parent, false) as MaterialCardView
                return StepBinding(view, view.findViewById<TextView>(R.id.number), view.findViewById<TextView>(R.id.title), view.findViewById<TextView>(R.id.detail))
            }
        }
    }

    /**
     * The list and title are typed Any?, so every use casts them back to RecyclerView and
     * TextView.
     */
    class SectionBinding(val root: LinearLayout, val list: Any?, val title: Any?, val kind: Int)

    /** Items of variant 3: a header, a description, then one row per info card. */
    sealed interface CardListItem

    class HeaderItem(val text: String?) : CardListItem

    class DescriptionCardData(val text: String?) : CardListItem

    class DataRow(val card: InfoCardData) : CardListItem

    class InfoCardData(val titleKey: String, val bodyKey: String, val iconRes: Int)

    /** A card of variant 3: icon, title and body, shown after refresh(). */
    class InfoCardView(context: Context) : MaterialCardView(context) {
        /**
         * These three properties do not update the screen by themselves; refresh and
         * setTalkbackMode read them.
         */
        var title: String? = null
        var body: String? = null
        var icon: Drawable? = null
        private val iconView = ImageView(context)
        private val titleView = TextView(context, null, 0, R.style.AndroidH4)
        private val bodyView = TextView(context)

        init {
            // The single vertical column shows icon, title and body in that order inside the card.
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(iconView)
                addView(titleView)
                addView(bodyView)
            })
        }

        fun refresh() {
            iconView.setImageDrawable(icon)
            titleView.text = title
            bodyView.text = body
        }

        /** With talkback mode the card is read as one unit. */
        fun setTalkbackMode(enabled: Boolean) {
            isFocusable = enabled
            // Only non-null parts are joined, so a title "Flood" with a null body reads "Flood".
            // The text is fixed at call time and does not follow later refresh calls.
            contentDescription = if (enabled) listOfNotNull(title, body).joinToString(". ") else null
        }
    }

    /** Numbered diff rules; kind 8 (hazards) compares items by equality. */
    class DiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity and contents use the same equality. A changed hazard therefore counts as one
         * removal plus one insertion, not as an update in place.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
