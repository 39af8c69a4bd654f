/*
 * Shows the shelters held in a view model shared with the parent fragment as a list sorted by
 * facility name, and opens a facility detail dialog when a row is tapped. Every resume turns on
 * the refresh spinner and asks the view model to reload. Fresh data or an error state turns the
 * spinner off again. An error also empties the list and reports the problem.
 */
package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.viewmodels.MapsAndSheltersViewModel
import unnamed.BaseFragment
import unnamed.EocFacilityDetailFragment
import unnamed.LayoutBinding
import unnamed.Shelter
import unnamed.ShelterAdapter
import unnamed.SpacingItemDecoration
import unnamed.ViewFinder
import unnamed.asError
import unnamed.showProblem

internal class ShelterListFragment: BaseFragment(R.layout.fragment_shelters_list), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to the parent fragment, so any other fragment using the same parent as owner gets
     * this same view model instance.
     */
    val viewModel by viewModels<MapsAndSheltersViewModel>(ownerProducer = { requireParentFragment() })
    @JvmField var binding: LayoutBinding? = null
    private var adapter: ShelterAdapter? = null

    // region Lifecycle
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so view-bound objects are dropped here and rebuilt in
        // onViewCreated.
        binding = null
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        (binding?.secondView as SwipeRefreshLayout?)?.isRefreshing = true
        onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = ViewFinder.findChildView(R.id.recycler_view, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recycler_view)}")
        // The swipe refresh layout is the root of this layout
        val refreshGestureLayout = view as SwipeRefreshLayout
        // The refresh layout goes in as secondView, which the observers later read back and cast
        // to turn the spinner off.
        val binding = LayoutBinding(refreshGestureLayout, recyclerView, refreshGestureLayout, 7).also { binding = it }

        refreshGestureLayout.setOnRefreshListener(this)

        // Reads the adapter field, which is assigned further down; LiveData only delivers once the
        // view lifecycle is started, after this method returns. A list of "Oak" and "Elm" is shown
        // as Elm, Oak.
        viewModel.pointsOfInterest.asLiveData().observe(viewLifecycleOwner) { shelters ->
            adapter?.submitList(shelters.sortedBy { it.facility.name })
            (binding.secondView as SwipeRefreshLayout).isRefreshing = false
        }

        val adapter = ShelterAdapter(::onShelterClicked).also { adapter = it }

        recyclerView.apply {
            this.adapter = adapter
            // The predicate limits the extra padding to position 0, so only the first row gets the
            // additional spacing.
            addItemDecoration(SpacingItemDecoration(this@ShelterListFragment.resources, R.dimen.extra_large_vertical_padding) { position -> position == 0 })
            addItemDecoration(MaterialDividerItemDecoration(context, RecyclerView.VERTICAL).apply { isLastItemDecorated = false })
        }

        // States that are not errors are ignored here, because successful data arrives through
        // pointsOfInterest.
        viewModel.pointsOfInterestState.observe(viewLifecycleOwner) { pointsOfInterestState ->
            (pointsOfInterestState?.asError)?.let { error ->
                this.adapter?.submitList(emptyList())
                error.showProblem(childFragmentManager)
                (this.binding?.secondView as SwipeRefreshLayout?)?.isRefreshing = false
            }
        }
    }
    // endregion

    // region Public
    override fun onRefresh() {
        // Skipped while detached, since the view model needs a context to refresh.
        context?.let { context -> viewModel.refreshPointsOfInterest(context) }
    }
    // endregion

    private fun onShelterClicked(shelter: Shelter) {
        val fragmentManager = childFragmentManager
        val facility = shelter.facility
        // Shown in the child fragment manager, with the tapped facility passed under
        // "EOC_FACILITY".
        EocFacilityDetailFragment().apply {
            arguments = bundleOf("EOC_FACILITY" to facility)
        }.show(fragmentManager, "EOC_FACILITY_DETAIL")
    }
}
