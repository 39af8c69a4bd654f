/*
 * Shows the plan list. onViewCreated finds the RecyclerView, wraps it in a ModuleCompleteBinding
 * and starts collecting uiItems from the activity-scoped PlanViewModel. It then attaches the
 * fragment's PlanAdapter, with spacing from PlanSpacingDelegate. The adapter is built once with
 * four callback objects bound to this fragment, so it survives view recreation, while the binding
 * is dropped in onDestroyView.
 */
package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.viewmodels.PlanViewModel
import kotlinx.coroutines.launch
import unnamed.ActionInvoker
import unnamed.ContinuationHandler
import unnamed.BaseFragment
import unnamed.ModuleCompleteBinding
import unnamed.PlanAdapter
import unnamed.PlanCallback
import unnamed.PlanSpacingDelegate
import unnamed.SpacingItemDecoration
import unnamed.SwitchFunction
import unnamed.ToggleAction
import unnamed.ViewFinder

class PreparePlanFragment : BaseFragment(R.layout.fragment_prepare_plan) {

    @JvmField
    val viewModelDelegate: Lazy<PlanViewModel> = activityViewModels()
    /**
     * This is created with the fragment rather than the view, so the same adapter instance is
     * reattached each time the view is rebuilt.
     */
    @JvmField
    val planAdapter = PlanAdapter(
        ActionInvoker(5, this),
        PlanCallback(5, this),
        SwitchFunction(3, this),
        ToggleAction(3, this)
    )
    @JvmField
    var binding: ModuleCompleteBinding? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = ViewFinder.findChildView(R.id.recyclerView, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
        binding = ModuleCompleteBinding(3, view as LinearLayout, recyclerView)
        // The coroutine is tied to viewLifecycleOwner, so collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModelDelegate.value.uiItems.collect(ContinuationHandler(4, this@PreparePlanFragment)) }
        binding?.let {
            with(it.contentView as RecyclerView) {
                adapter = planAdapter
                addItemDecoration(SpacingItemDecoration(0, PlanSpacingDelegate(this@PreparePlanFragment)))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is not cleared here, because it belongs to the fragment and not to the view.
        this.binding = null
    }

    init {
        setScreenName("Plan Screen")
    }
}
