/*
 * Connects the locations search header to a search view model shared across the activity. User
 * input flows one way: focus, text changes and the cancel button each call a view model method.
 * State flows back through three collectors, launched once the header is wired, which pass every
 * emission to updater objects holding this fragment. The binding exists only between onViewCreated
 * and onDestroyView, and openSearch and hideKeyboard depend on it.
 */
package com.garmerex.arc.hzd.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.viewmodels.LocationsSearchViewModel
import com.garmerex.arc.hzd.viewmodels.copy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ArticlesHeaderBinding
import unnamed.EncryptedFileUtils
import unnamed.LocationsSearchUpdater
import unnamed.ModuleCompleteBinding
import unnamed.SharedHelpers
import unnamed.Strings

class LocationsFragment : Fragment(R.layout.fragment_locations) {
    /**
     * Null outside the view's lifetime; hideKeyboard returns early and openSearch skips the focus
     * request while it is null.
     */
    var binding: ModuleCompleteBinding? = null
    /**
     * Scoped to the activity, so search state outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    val viewModel: LocationsSearchViewModel by activityViewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val header = ArticlesHeaderBinding.bind(view.findViewById(R.id.toolbar))
        binding = ModuleCompleteBinding(2, view, header)
        context?.let {
            // Defaults to false when the preference was never written; copying it into the state
            // keeps a dismissed zip-code tip hidden.
            val zipcodeTipDismissed = SharedHelpers.getSettingsPreferences(it).getBoolean("zipcode_tip_dismissed", false)
            viewModel.searchState.update { state ->
                state.copy(emptyStateZipDismissed = zipcodeTipDismissed)
            }
        }
        header.let {
            val closeSearchButton = it.backButton
            val searchView = it.searchView as SearchView
            // The !! throws if the header has no toolbar view.
            ViewCompat.setOnApplyWindowInsetsListener(it.toolbar!!) { insetsView, insets ->
                val hInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                )
                // Keeps at least 16dp of side padding, e.g. at density 2.75 the minimum is 44px,
                // so a 0 inset becomes 44 while a 120px cutout stays 120.
                val minimum = (16 * resources.displayMetrics.density).toInt()
                val horizontal = hInsets.left.coerceAtLeast(minimum) to
                        hInsets.right.coerceAtLeast(minimum)
                insetsView.updatePadding(
                    left = horizontal.first,
                    right = horizontal.second,
                )
                // Returned unconsumed, so child views still receive the insets.
                insets
            }
            (it.headerTitle as TextView).text = Strings.localise("LOCATION_TAB")
            EncryptedFileUtils.setLanguageButton(view.findViewById(R.id.change_language))

            searchView.queryHint = Strings.localise("ADDLOCATION_SEARCHBAR_PLACEHOLDER")

            searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) viewModel.setSearchFocused()
            }

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Reports submit as handled, so the SearchView runs no default submit action;
                // results come from text changes instead.
                override fun onQueryTextSubmit(query: String?): Boolean = true

                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null query is forwarded as an empty string.
                    viewModel.setTextChanged(currentText = newText.orEmpty())
                    return false
                }
            })

            (closeSearchButton as TextView).text = Strings.localise("SEARCH_LOCATION_BUTTON_CANCEL")
            closeSearchButton.setOnClickListener { viewModel.setClearedSearchField() }
        }
        // Each collect suspends until cancelled, so every flow needs its own coroutine; the view
        // lifecycle scope cancels them when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchState.collect(LocationsSearchUpdater(this@LocationsFragment, 0))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pendingQuery.collect(LocationsSearchUpdater(this@LocationsFragment, 1))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.locationAdded.collect(AddLocationCollector(this@LocationsFragment))
        }
    }

    /**
     * The focus type is recorded first, so it is already AddButton when the focus listener,
     * triggered by requestFocus, calls setSearchFocused.
     */
    fun openSearch() {
        viewModel.searchState.update { state ->
            state.copy(searchFocusType = LocationsSearchViewModel.SearchFocusType.AddButton)
        }
        // Below RESUMED the view model is not told directly; it learns of focus only through the
        // focus listener.
        if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            viewModel.setSearchFocused()
        }
        ((binding?.contentView as ArticlesHeaderBinding?)?.searchView)?.requestFocus()
    }

    fun hideKeyboard() {
        // Does nothing before the view exists or after it is destroyed.
        val currentBinding = binding ?: return
        (currentBinding.contentView as ArticlesHeaderBinding).searchView.clearFocus()
        val inputMethodManager = currentBinding.rootView.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // If the input method service is unavailable, the safe cast yields null and nothing
        // happens.
        inputMethodManager?.hideSoftInputFromWindow(binding?.rootView?.windowToken, 0)
    }
}
