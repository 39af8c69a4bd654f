/*
 * Bottom sheet listing locations with their services, with a services banner, a close button and
 * pull-to-refresh. onCreateView checks that each required view exists and stores them in a
 * BindingHolder. onViewCreated sets the title, close handling, refresh listener and list spacing,
 * then shows the refresh spinner with the list hidden until the shared view model's
 * locationsWithServices LiveData emits. Pulling to refresh repeats that loading state and asks the
 * view model to reload with the current context, and the observer handles whatever the LiveData
 * emits next.
 */
package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.viewmodels.LocationServicesViewModel
import com.google.android.material.imageview.ShapeableImageView
import unnamed.BindingHolder
import unnamed.CallbackDispatcher2
import unnamed.ServiceTypeCardBinding
import unnamed.SpacingItemDecoration
import unnamed.Strings

class EocLocationSelectionFragment : BottomSheetFragment(BottomSheetFragment.Theme.SMALL_CORNERS_WHITE),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Public and scoped to the host activity, so other screens share the same locations state.
     */
    val viewModel: LocationServicesViewModel by activityViewModels()
    @JvmField
    var binding: BindingHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_eoc_location_selection, container, false)

        // The banner view is wrapped by ServiceTypeCardBinding and kept in the holder next to the
        // other views.
        val bannerBinding = ServiceTypeCardBinding.bind(
            view.findViewById<View>(R.id.banner_services)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.banner_services))
        )
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_locations)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_locations))
        val swipeRefres = view.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.swipe_container))
        // The toolbar is not kept, but the layout must contain it
        view.findViewById<Toolbar>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))

        val headerCloseButton = view.findViewById<ShapeableImageView>(R.id.toolbarLeftButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbarLeftButton))
        val headerTitle = view.findViewById<TextView>(R.id.toolbarTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbarTitle))

        // The layout's root must be a LinearLayout or this cast throws.
        val root = view as LinearLayout
        // Order matters: root, banner, list, refresh layout, close button, then title.
        binding = BindingHolder(root, bannerBinding, recyclerView, swipeRefres, headerCloseButton, headerTitle, 4)

        return root
    }


    override fun onDestroyView() {
        // Cleared before super so nothing reaches the destroyed views through the binding.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only while the binding is set, which holds between onCreateView and onDestroyView.
        binding?.run {
            (thirdView as TextView).text = Strings.localise("CHOOSE_LOCATION_NAVIGATION_TITLE")
            (closeButton as ShapeableImageView).run {
                contentDescription = Strings.localise("MODULE_CLOSE_BUTTON_ACCESSIBILITYHINT")
                // dismiss closes this sheet only.
                setOnClickListener { dismiss() }
            }

            (swipeRequestLayout as SwipeRefreshLayout).setOnRefreshListener(this@EocLocationSelectionFragment)

            // Each view creation inflates a new RecyclerView, so the spacing is added once per
            // list.
            val spaceBetween = SpacingItemDecoration(resources, R.dimen.in_between_margin_vertical_double)
            (recyclerView as RecyclerView).addItemDecoration(spaceBetween)
        }

        // Loading state is set before the observer is attached, so the emission handled there is
        // what ends it.
        binding?.apply {
            (swipeRequestLayout as SwipeRefreshLayout).isRefreshing = true
            (recyclerView as RecyclerView).visibility = View.GONE
        }

        // Each emission builds a new adapter with the current location selected and ends the
        // loading state (CallbackDispatcher2 12). LiveData hands a newly added observer the latest
        // value, so a list already loaded appears at once.
        viewModel.locationsWithServices.observe(viewLifecycleOwner) { locations ->
            CallbackDispatcher2(12, this).invoke(locations)
        }
    }

    /**
     * Called by SwipeRefreshLayout on a pull; the list is hidden again so old rows don't show
     * while reloading.
     */
    override fun onRefresh() {
        binding?.apply {
            (swipeRequestLayout as SwipeRefreshLayout).isRefreshing = true
            (recyclerView as RecyclerView).visibility = View.GONE
        }

        // When the fragment has no context, no reload is requested and the spinner stays on until
        // the LiveData emits again.
        context?.let {
            viewModel.loadLocationsWithServices(it)
        }
    }
}
