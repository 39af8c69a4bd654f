/*
 * Shows location search results for the Locations tab. Once the view exists, it binds the layout's
 * views, attaches the shared MixedItemAdapter to the recycler and collects the activity-scoped
 * search view model's state for the life of the view. Each state switches the progress bar and the
 * empty-state card. Only Empty, Error and Success replace the adapter's items; Loading and
 * Shutdown leave them as they are. Analytics records a visit on every resume.
 */
package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.views.EmptyStateCardView
import com.garmerex.arc.hzd.viewmodels.LocationsPresearchViewModel
import com.garmerex.arc.hzd.viewmodels.LocationsSearchViewModel
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.FragmentLocationsSearchBinding
import unnamed.BaseFragment
import unnamed.ActionInvoker
import unnamed.MixedItemAdapter
import unnamed.SpacingItemDecoration
import unnamed.Strings
import unnamed.ViewFinder
import unnamed.applyListInsets
import unnamed.doOnApplyWindowInsets

class LocationsSearchFragment : BaseFragment(R.layout.fragment_locations_search) {

    /**
     * Runs in the initializer, so the screen name is set before any lifecycle callback runs.
     */
    init { setScreenName("Locations Tab") }

    /**
     * Assigned only in onViewCreated once every required view is found; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLocationsSearchBinding

    /**
     * Scoped to the host activity, so the search state outlives this fragment's view and is shared
     * with any fragment of that activity that asks for the same type.
     */
    private val searchViewModel by activityViewModels<LocationsSearchViewModel>()
    private val presearchViewModel by activityViewModels<LocationsPresearchViewModel>()

    /**
     * Built at construction so one adapter serves every view this fragment creates. The third
     * callback (ActionInvoker 3) switches live location from the card's toggle and refreshes the
     * presearch.
     */
    private val adapter = MixedItemAdapter(
        { model, invoker: (LocationsSearchItem) -> Unit ->
            locationsOrganisationItem(
                item = model,
                invoker = invoker
            )
        },
        { model, invoker: (PlacesSearchItem) -> Unit ->
            locationsPlacesItem(
                item = model,
                actionInvoker = invoker
            )
        },
        ActionInvoker(3, this)
    )

    /**
     * Fires on every resume, including returns to this screen, not only the first time it is
     * shown.
     */
    override fun onResume() {
        super.onResume()
        Analytics.track("Location Search")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bind the layout's views; the id of the first missing one is reported
        var id = R.id.accessibilityAnnouncement
        // Each lookup runs only if the one before it found its view. Because id always holds the
        // last id tried, the exception below names the first view that was null.
        val accessibilityAnnouncement: TextView? = ViewFinder.findChildViewById(id, view) as TextView?
        if (accessibilityAnnouncement != null) {
            id = R.id.container_empty_state
            val containerEmptyState: NestedScrollView? = ViewFinder.findChildViewById(id, view) as NestedScrollView?
            if (containerEmptyState != null) {
                id = R.id.empty_state_search
                val emptyStateSearch: EmptyStateCardView? = ViewFinder.findChildViewById(id, view) as EmptyStateCardView?
                if (emptyStateSearch != null) {
                    id = R.id.progress_add_location
                    val progressAddLocation: ProgressBar? = ViewFinder.findChildViewById(id, view) as ProgressBar?
                    if (progressAddLocation != null) {
                        id = R.id.recycler_view_search
                        val recyclerViewSearch: RecyclerView? = ViewFinder.findChildViewById(id, view) as RecyclerView?
                        if (recyclerViewSearch != null) {
                            // The root view must be a FrameLayout; any other root type makes this
                            // cast throw ClassCastException.
                            binding = FragmentLocationsSearchBinding(
                                view as FrameLayout,
                                accessibilityAnnouncement,
                                containerEmptyState,
                                emptyStateSearch,
                                progressAddLocation,
                                recyclerViewSearch
                            )

                            with(binding.recyclerViewSearch) {
                                // Inside with, a bare adapter would name the RecyclerView's own
                                // property, so the qualified this is needed to reach the
                                // fragment's field.
                                adapter = this@LocationsSearchFragment.adapter
                                addItemDecoration(SpacingItemDecoration(resources, R.dimen.padding_150))
                                applyListInsets(this)
                            }

                            // These are the card's starting texts; the Shutdown branch below
                            // overwrites both.
                            binding.emptyStateSearch.apply {
                                title = Strings.get("ADDLOCATION_EMPTY_TITLE")
                                description = Strings.get("ADDLOCATION_EMPTY_DESCRIPTION")
                            }

                            // Pads the empty-state container on all four edges by the insets
                            // passed to this callback.
                            binding.containerEmptyState.doOnApplyWindowInsets { target, insets ->
                                target.padding(insets.start, insets.top, insets.end, insets.bottom)
                            }

                            // Launched in the view lifecycle scope, so collection is cancelled
                            // when the view is destroyed and starts again with the next
                            // onViewCreated. The binding it reads is therefore always the one
                            // built just above.
                            viewLifecycleOwner.lifecycleScope.launch {
                                searchViewModel.state.collect { state ->
                                    when (state) {
                                        is LocationsSearchState.Loading -> {
                                            // Loading does not touch adapter.items, so earlier
                                            // results stay in the list while the spinner shows.
                                            binding.progressAddLocation.isVisible = true
                                            binding.emptyStateSearch.isGone = true
                                        }

                                        is LocationsSearchState.Empty -> {
                                            binding.progressAddLocation.isGone = true
                                            binding.emptyStateSearch.isVisible = true
                                            // Clearing the items keeps old results from showing
                                            // alongside the empty card.
                                            adapter.items = emptyList<Any>()
                                        }

                                        is LocationsSearchState.Success -> {
                                            binding.progressAddLocation.isGone = true
                                            binding.emptyStateSearch.isGone = true
                                            // Success is the only state that puts items into the
                                            // adapter.
                                            adapter.items = state.items
                                        }

                                        is LocationsSearchState.Shutdown -> {
                                            // Shutdown swaps the card's text and, unlike Empty and
                                            // Error, leaves adapter.items as they were.
                                            binding.emptyStateSearch.title =
                                                Strings.get("ALBUM_DISABLED_TITLE")
                                            binding.emptyStateSearch.description =
                                                Strings.get("Location_details_shutdown_message")
                                            binding.progressAddLocation.isGone = true
                                            binding.emptyStateSearch.isVisible = true
                                        }

                                        is LocationsSearchState.Error -> {
                                            binding.progressAddLocation.isGone = true
                                            binding.emptyStateSearch.isVisible = true
                                            adapter.items = emptyList<Any>()
                                        }
                                    }
                                }
                            }
                            // Returning here skips the throw; the code reaches this point only
                            // when all five views were found.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
