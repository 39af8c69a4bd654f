package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R

/**
 * A bespoke 'link' element, a ViewGroup that takes three props, an `icon`, a set of `links` and a
 * `title.` It can be collapsed or expanded by tapping its link container, and its `chevron` is
 * rotated to reflect the collapsed or expanded state
 */
class CollapsibleLinkView @JvmOverloads constructor(context: Context?) : LinearLayout(context, null) {
    /**
     * Set an icon to the underlying view
     */
    var icon: Int? = null
        set(value) {
            field = value

            with(context) {
                // Load it into the link icon
                (binding.fourthView as ImageView).apply {
                    // A null icon is passed on as an empty string; the background and tint are set
                    // either way.
                    setImageBitmap(MediaCache.loadBitmap(this@with, value?.toString().orEmpty()))

                    // This mimics the hazard icon background
                    background = getDrawable(R.drawable.hazard_icon_background)
                    imageTintList = ContextCompat.getColorStateList(
                        this@with,
                        R.color.arcWhite
                    )
                }
            }
        }

    /**
     * Set a list of [TopicItem] to this view's adapter
     */
    var items = listOf<TopicItem>()
        set(value) {
            field = value
            // The adapter is refreshed on every assignment, even with an equal list.
            adapter.updateItems(value)
        }

    /**
     * Click listener to dispatch when a link in this view is tapped
     */
    var onClickListener: Function1<Any?, Any?>? = null

    /**
     * Toggles expanded or collapsed state
     */
    var expanded: Boolean = false
        set(y) {
            // There is no check against the old value, so assigning the same state reruns the
            // animation and repeats the announcement.
            field = y

            /**
             * Collapsed, the chevron is rotated to 90 degrees
             * Expanded, the chevron is rotated to 270 degrees
             */
            (binding.secondView as ImageView).animate().rotation(if (!y) 90f else 270f)

            /**
             * Collapsed, the child recycler view will be gone
             * Expanded, the child recycler view will be visible
             */
            (binding.fifthView as RecyclerView).visibility = if (y) View.VISIBLE else View.GONE

            /**
             * Modify the bottom margin of this view to next views offset with its own top margin
             */
            with(((binding.thirdView as LinearLayout).layoutParams as LinearLayout.LayoutParams)) {
                // Collapsed keeps a gap of twice the divider height below the container, e.g. a
                // 2px divider gives 4px; expanded removes it.
                setMargins(leftMargin, topMargin, rightMargin, if (!y) (dividerHeight * 2).toInt() else 0)
            }

            /**
             * Announce to the user the new state
             */
            val contentDescription =
                if (y) {
                    Strings.get("LEARN_ABOUT_ALERTS_EXPANDED_AC")
                } else {
                    Strings.get("LEARN_ABOUT_ALERTS_COLLAPSED_AC")
                }

            (binding.sixthView as TextView).contentDescription =
                "${(binding.sixthView as TextView).text}, $contentDescription"
            announceForAccessibility(contentDescription)
        }

    /**
     * Tapping the container toggles the state only while this is set; while it is null the view
     * never expands by tap.
     */
    var onStateChangeListener: Function1<Any?, Any?>? = null

    /**
     * Sets the title of the underlying view
     */
    var title: String = ""
        set(value) {
            field = value
            (binding.sixthView as TextView).text = value
            (binding.sixthView as TextView).contentDescription =
                "${value}, ${Strings.get("LEARN_ABOUT_ALERTS_COLLAPSED_AC")}"
        }

    // View pointers
    private val binding: BindingHolder

    // View helpers
    private val adapter: LinkAdapter
    /**
     * Declared before init, so it is already read when init sets the starting margin.
     */
    private val dividerHeight = resources.getDimensionPixelSize(R.dimen.divider)

    init {
        // With attachToRoot false the inflated view itself is returned; it is then searched and
        // cast below.
        val view = LayoutInflater.from(context).inflate(R.layout.view_collapsible, this, false)
        addView(view)

        // Fails the inflation when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Every child is required; a missing one throws, naming the resource ID.
        val chevron = ViewFinder.findChildView(R.id.cta_chevron, view) as ImageView?
            ?: missingView(R.id.cta_chevron)
        val linkContainer = ViewFinder.findChildView(R.id.link_container, view) as LinearLayout?
            ?: missingView(R.id.link_container)
        val linkIcon = ViewFinder.findChildView(R.id.link_icon, view) as ImageView?
            ?: missingView(R.id.link_icon)
        val recyclerView = ViewFinder.findChildView(R.id.recycler_view, view) as RecyclerView?
            ?: missingView(R.id.recycler_view)
        val titleView = ViewFinder.findChildView(R.id.title, view) as TextView?
            ?: missingView(R.id.title)

        binding = BindingHolder(view as LinearLayout, chevron, linkContainer, linkIcon, recyclerView, titleView, 10)

        // The lambda reads onClickListener at tap time, so it may be assigned after construction.
        adapter = LinkAdapter(this) { onClickListener?.invoke(it) }.apply {
            recyclerView.adapter = this
        }

        // Collapse the internal recycler view
        recyclerView.visibility = View.GONE

        /**
         * Modify the base ViewGroups margin params to next views offset with its own top margin
         */
        (linkContainer.layoutParams as LinearLayout.LayoutParams).apply {
            // The expanded setter does not run for the default false, so the collapsed margin is
            // set here by hand.
            setMargins(leftMargin, topMargin, rightMargin, (dividerHeight * 2).toInt())
        }

        // Expand or collapse this view
        linkContainer.setOnClickListener {
            onStateChangeListener?.run {
                // The state flips before the callback, so the listener receives the new value.
                expanded = !expanded
                invoke(expanded)
            }
        }
    }
}
