/*
 * Shows the EOC services for the current location on a swipe-to-refresh screen with two lists:
 * service types, and all services in a horizontal grid. onViewCreated looks up every view, wraps
 * them in an EocServiceListBinding, fills the titles and prepares both RecyclerViews. It then
 * observes two LiveData of the activity-scoped LocationServicesViewModel for the view's lifetime.
 * loadEocServices runs on a swipe, after showLoading, or whenever a
 * FRAGMENT_RESULT_CHANGED_LOCATION result arrives. The next Success state hands the data to
 * EocServiceListActions and reveals the content.
 */
package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.viewmodels.LocationServicesViewModel
import com.google.android.material.button.MaterialButton
import unnamed.EocServiceListActions
import unnamed.EocServiceListBinding
import unnamed.GridSpacingItemDecoration
import unnamed.SpacingItemDecoration
import unnamed.Strings
import unnamed.isLandscape

/**
 * Registers itself as the refresh listener, so a pull on the root layout arrives in onRefresh.
 */
class EocServiceListFragment : Fragment(R.layout.fragment_eoc_service_list),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the views only between onViewCreated and onDestroyView; the code here reaches it only
     * through binding?., so calls made while it is null do nothing.
     */
    @JvmField
    var binding: EocServiceListBinding? = null
    /**
     * Scoped to the host activity, so other fragments of that activity that request
     * LocationServicesViewModel the same way share this instance and its LiveData.
     */
    @JvmField
    val viewModelDelegate: Lazy<LocationServicesViewModel> = activityViewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, because the fragment can outlive its
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup fails at once with the resource name of the missing ID, instead of failing
        // later on a null view.
        val allServices = view.findViewById<TextView>(R.id.all_services)
            ?: missingView(R.id.all_services)
        val browseByType = view.findViewById<TextView>(R.id.browse_by_type)
            ?: missingView(R.id.browse_by_type)
        val changeLocationBtn = view.findViewById<MaterialButton>(R.id.change_location_btn)
            ?: missingView(R.id.change_location_btn)
        val contentContainer = view.findViewById<LinearLayout>(R.id.content_container)
            ?: missingView(R.id.content_container)
        val locationIcon = view.findViewById<ImageView>(R.id.location_icon)
            ?: missingView(R.id.location_icon)
        val locationText = view.findViewById<TextView>(R.id.location_text)
            ?: missingView(R.id.location_text)
        val rvServiceTypes = view.findViewById<RecyclerView>(R.id.rv_service_types)
            ?: missingView(R.id.rv_service_types)
        val rvServices = view.findViewById<RecyclerView>(R.id.rv_services)
            ?: missingView(R.id.rv_services)
        val showingServicesNear = view.findViewById<TextView>(R.id.showing_services_near)
            ?: missingView(R.id.showing_services_near)
        val sortedByDistance = view.findViewById<TextView>(R.id.sorted_by_distance)
            ?: missingView(R.id.sorted_by_distance)
        // The layout root itself must be the SwipeRefreshLayout; any other root makes this cast
        // throw a ClassCastException.
        val swipeRefresh = view as SwipeRefreshLayout

        // The same SwipeRefreshLayout fills both the first and the last slot of the binding.
        binding = EocServiceListBinding(
            swipeRefresh,
            allServices,
            browseByType,
            changeLocationBtn,
            contentContainer,
            locationIcon,
            locationText,
            rvServiceTypes,
            rvServices,
            showingServicesNear,
            sortedByDistance,
            swipeRefresh
        )
        swipeRefresh.setOnRefreshListener(this)

        // Runs after binding is set, otherwise it would do nothing. The spinner runs until the first
        // Success or Error state, and the content stays hidden until Success.
        showLoading()
        binding?.apply {
            // Show results near title
            showingServicesNear.text = Strings["SERVICES_LIST_SHOWING_NEAR_TITLE"]

            // Browse by service type
            browseByType.text = Strings["SERVICES_LIST_BROWSE_BY_SERVICE_TYPE_TITLE"]

            // All services title
            allServices.text = Strings["SERVICES_LIST_ALL_SERVICES_TITLE"]

            // Sorted by distance title
            sortedByDistance.text = Strings["SERVICES_LIST_SORTED_BY_DISTANCE_TITLE"]

            /* Setup RV ServiceList */
            val serviceListItemCount = rvServices.adapter?.itemCount ?: 0
            val serviceListVerticalOffset =
                resources.getDimensionPixelSize(R.dimen.in_between_margin_vertical)
            val serviceListHorizontalOffset =
                resources.getDimensionPixelSize(R.dimen.in_between_margin_vertical)

            rvServices.addItemDecoration(
                GridSpacingItemDecoration(
                    serviceListVerticalOffset,
                    serviceListHorizontalOffset
                )
            )

            // If no adapter is set yet, the count is 0 and landscape gets 3 columns. A landscape
            // adapter with 5 items gives 4 and one with 2 items gives 3, while portrait always
            // gives 2.
            val columnsCount =
                if (resources.isLandscape()) if (serviceListItemCount >= 4) 4
                else 3 else 2

            // With a horizontal GridLayoutManager the span count is the number of rows, and the
            // grid scrolls sideways.
            rvServices.layoutManager =
                GridLayoutManager(root.context, columnsCount, RecyclerView.HORIZONTAL, false)


            /* Setup RV ServiceTypeList */
            rvServiceTypes.addItemDecoration(
                SpacingItemDecoration(resources, R.dimen.in_between_margin_vertical_double)
            )
        }


        // Set up EOC Services list
        viewModelDelegate.value.eocServices.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is AppState.Error -> swipeRefresh.isRefreshing = false
                is AppState.Loading -> {}
                is AppState.Success -> {
                    // The location, the service types and the facilities (EocServiceListActions 0)
                    EocServiceListActions(this@EocServiceListFragment, 0).invoke(state.data)
                    // After EocServiceListActions has run, this applies the setup rule again to
                    // the adapter's current item count (4 at 4 or more items, else 3); portrait
                    // keeps 2.
                    if (resources.isLandscape()) {
                        (rvServices.layoutManager as? GridLayoutManager)?.spanCount =
                            if ((rvServices.adapter?.itemCount ?: 0) >= 4) 4 else 3
                    }

                    // Success ends loading and shows the content; Error only stops the spinner, so
                    // a swipe can try again.
                    swipeRefresh.isRefreshing = false
                    contentContainer.isVisible = true
                }
            }
        })


        // The change-location button shows once more than one location has services
        // (EocServiceListActions 1).
        viewModelDelegate.value.locationsWithServices.observe(viewLifecycleOwner, Observer<Any?> { locations ->
            EocServiceListActions(this, 1).invoke(locations)
        })


        // Setup listener to detect when the location is changed elsewhere
        parentFragmentManager.setFragmentResultListener(
            "FRAGMENT_RESULT_CHANGED_LOCATION",
            this
        ) { _, _ ->
            viewModelDelegate.value.loadEocServices()
        }
    }


    /**
     * Hides the content before reloading, so the old list is not shown while the request runs. A
     * changed-location result reloads without this step, which leaves the current content visible
     * until the new Success arrives.
     */
    override fun onRefresh() {
        showLoading()
        viewModelDelegate.value.loadEocServices()
    }

    /**
     * Does nothing when binding is null, that is, before onViewCreated sets it or after
     * onDestroyView clears it.
     */
    fun showLoading() {
        binding?.apply {
            swipeRefresh.isRefreshing = true
            contentContainer.isVisible = false
        }
    }
}
