/*
 * Shows a nearly full-screen bottom sheet that lists the map overlays and has a toggle for
 * monitored locations. The sequence is: onCreate reads the toggle's starting value from the
 * arguments, onCreateView inflates the layout and requires three child views, and onViewCreated
 * sizes and wires the sheet. The binding is shared between these callbacks and lives only from
 * view creation to view destruction. Picking an overlay leads back into applySelectedOverlay,
 * which starts delayedOverlayRefresh on the fragment's lifecycle scope, and refreshOverlays closes
 * the sheet.
 */
package unnamed

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.fragments.FragmentCallbackAction
import com.garmerex.arc.hzd.fragments.delayedOverlayRefresh
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.garmerex.arc.hzd.fragments.MapFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.materialswitch.MaterialSwitch
import kotlin.math.roundToInt

/**
 * Full screen modal for the map overlays CTA.
 */
class MapOverlaysFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated skips all of its wiring
     * if this is null.
     */
    private var binding: LayoutBindings? = null
    /**
     * The starting state of the monitored-locations switch; it stays false when no arguments are
     * given.
     */
    private var showMonitoredLocations: Boolean = false
    /** Set by whoever opens the sheet; the map that the choices apply to. */
    @JvmField
    var mapFragment: MapFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the current value both when the arguments are null and when the key is absent.
        this.showMonitoredLocations =
            arguments?.getBoolean(
                "showMonitoredLocationsKey",
                this.showMonitoredLocations
            ) ?: this.showMonitoredLocations
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_map_overlays, container, false)

        // Id of the view checked last, reported if it is missing
        var missingId = R.id.monitor_toggle
        // The lookups are nested, so a later id is checked only after the earlier view was found,
        // and missingId names the first view that is absent; for example, if the toggle is found
        // but the list is not, the error names recycler_view_overlays.
        val monitorToggleView = ViewBindings.findChildViewById<View>(rootView, R.id.monitor_toggle)
        if (monitorToggleView != null) {
            val monitorToggle = InfoWindowBinding.bindToggleItem(monitorToggleView)
            missingId = R.id.recycler_view_overlays
            val recyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view_overlays)
            if (recyclerView != null) {
                missingId = R.id.toolbar_top
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.toolbar_top)
                if (toolbar != null) {
                    // This cast relies on the inflated layout's root being a LinearLayout.
                    val layout = rootView as LinearLayout
                    binding = LayoutBindings(layout, monitorToggle, recyclerView, toolbar, 9)
                    return layout
                }
            }
        }
        // Reached only when one of the lookups returned null, so the fragment never gets a partial
        // binding.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here lets the destroyed views be collected while the fragment
        // object itself may live on.
        binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling is not passed on to the dialog fragment
    }

    /** After an overlay was picked: the map shows it, and the sheet closes a moment later. */
    fun applySelectedOverlay() {
        // The coroutine is tied to the fragment's lifecycle and is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { delayedOverlayRefresh() }
    }

    /** Closes the sheet over the map, which shows the picked overlay. */
    fun refreshOverlays() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // BottomSheetBehavior.from throws IllegalArgumentException unless this parent's layout
        // params carry a BottomSheetBehavior.
        val sheetContainer = requireView().parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(sheetContainer)
        // Hideable must be true for the STATE_HIDDEN set in the callback; turning collapse into
        // hide means the sheet never rests half open.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Uses the whole display height; for example, a 2000 px display gives 1940 px.
        sheetContainer.layoutParams.height = (screenHeight * 0.97).roundToInt()

        binding?.let { bindings ->
            val recyclerView = bindings.thirdView as RecyclerView
            val toolbar = bindings.fourthView as MaterialToolbar
            val rootLayout = bindings.rootView as InfoWindowBinding
            val monitoredToggle = rootLayout.root as LinearLayout
            toolbar.title = Strings.getTranslation("MAP_SETTINGS_OVERLAYS_TITLE")
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
            toolbar.navigationContentDescription =
                Strings.getTranslation("BACK_BUTTON")

            val contentDescription =
                Strings.getTranslation("MAP_TAB_HEADING_CONTENT_DESCRIPTION")
            // Posted so it runs after the toolbar has laid out its title view; if titleTextView()
            // returns null, nothing is set.
            toolbar.post {
                toolbar.titleTextView()?.contentDescription = contentDescription
            }

            // Picking an option selects its overlay (FragmentCallbackAction kind 2), which then
            // calls applySelectedOverlay.
            recyclerView.adapter =
                OptionsAdapter(
                    MapOverlays.overlays,
                    MapOverlays.selectedIndex,
                    FragmentCallbackAction(2, this)
                )

            // Adds the dimension resource's spacing between the overlay options.
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    resources,
                    R.dimen.map_overlays_cta_margin_inbetween
                )
            )

            (rootLayout.tertiaryView as TextView).text =
                Strings.getTranslation("MAP_SETTINGS_SHOW_MONITORED_PEOPLE_TOGGLE")
            (rootLayout.quaternaryView as ImageView).visibility = View.GONE
            (rootLayout.secondaryView as MaterialSwitch).isChecked = this.showMonitoredLocations
            JsonMapper.updateToggleDescription(rootLayout, null)
            // Each tap on the row flips the switch and applies it (ViewActionListener kind 25).
            monitoredToggle.setOnClickListener(ViewActionListener(25, rootLayout, this))

            // Only the start and end padding are replaced; the top and bottom keep the layout's
            // values.
            monitoredToggle.setPaddingRelative(
                resources.getDimensionPixelSize(
                    R.dimen.map_overlays_cta_padding_start
                ),
                monitoredToggle.paddingTop,
                resources.getDimensionPixelSize(
                    R.dimen.map_overlays_cta_padding_end
                ),
                monitoredToggle.paddingBottom
            )
        }
    }
}
