package com.garmerex.arc.hzd.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.databinding.FragmentLocationsBinding
import com.garmerex.arc.hzd.lib.manager.AnalyticsManager.Params.LocationAddMethodParams.Method
import com.garmerex.arc.hzd.viewmodels.LocationsSearchViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.Strings
import unnamed.appPreferences
import unnamed.setLanguageButton

class LocationsFragment : Fragment(R.layout.fragment_locations) {
    var binding: FragmentLocationsBinding? = null
    val viewModel: LocationsSearchViewModel by activityViewModels()

    /**
     * Dropped here so the fragment does not keep the destroyed view tree; every later access goes
     * through binding? and does nothing once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentLocationsBinding.bind(view)
        context?.let {
            // A missing key counts as not dismissed.
            val zipcodeTipDismissed = it.appPreferences().getBoolean("zipcode_tip_dismissed", false)
            viewModel.searchState.update { state ->
                state.copy(zipcodeTipDismissed = zipcodeTipDismissed)
            }
        }
        binding?.toolbar?.let {
            val closeSearchButton = it.cancelButton
            val searchView = it.searchView
            ViewCompat.setOnApplyWindowInsetsListener(it.toolbar) { insetsView, insets ->
                val hInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                )
                // Each side gets at least 16.dp: a zero inset still yields 16.dp, while a wider
                // cutout or system-bar inset wins.
                val horizontal = hInsets.left.coerceAtLeast(16.dp) to
                        hInsets.right.coerceAtLeast(16.dp)
                insetsView.updatePadding(
                    left = horizontal.first,
                    right = horizontal.second,
                )
                // Returned unconsumed so child views still receive the same insets.
                insets
            }
            it.title.text = Strings.localise("LOCATION_TAB")
            it.languageButton.setLanguageButton()

            searchView.queryHint = Strings.localise("ADDLOCATION_SEARCHBAR_PLACEHOLDER")

            // Only gaining focus is reported; losing focus leaves the state unchanged.
            searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) viewModel.setSearchFocused()
            }

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning true marks submit as handled; results come only from
                // onQueryTextChange.
                override fun onQueryTextSubmit(query: String?): Boolean = true

                // Fires on every keystroke and on clearing; a null text is passed on as an empty
                // string.
                override fun onQueryTextChange(newText: String?): Boolean {
                    viewModel.setTextChanged(currentText = newText.orEmpty())
                    return false
                }
            })

            closeSearchButton.text = Strings.localise("SEARCH_LOCATION_BUTTON_CANCEL")
            closeSearchButton.setOnClickListener { viewModel.setClearedSearchField() }
        }
        // Tied to the view lifecycle, so collection stops in step with binding being cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchState.collect { searchState ->
                binding?.let { currentBinding ->
                    viewModel.updateUi(
                        contentView = currentBinding,
                        state = searchState,
                        onLiveLocationTabClicked = {
                            if (requireActivity() is DashboardActivity) {
                                if (requireContext().arePermissionsGranted()) {
                                    hideKeyboard()
                                    (requireActivity() as DashboardActivity).viewModel.openLiveLocationTab()
                                } else requireContext().showLocationPermissionDialogLocationAccess({
                                    (requireActivity() as DashboardActivity).viewModel.openLiveLocationTab()
                                    hideKeyboard()
                                }, {})
                            } else {
                                // A host other than DashboardActivity has no live tab to open, so
                                // it is closed instead.
                                hideKeyboard()
                                requireActivity().finish()
                            }
                        },
                        onPickerAddLocationClicked = { wasF -> viewModel.requestAddLocation(wasF, Method.PICKER_ADD_BUTTON) },
                        onPickerRemoveLocationClicked = { location -> viewModel.onRemoveLocationRequested(location.encodedLocationRaw) },
                        onLocationTagChanged = { uuid, text -> viewModel.onRequestLocationTagChange(uuid, text) },
                        onAddLiveLocationClicked = { hideKeyboard() },
                        onChooseLiveLocationClicked = { hideKeyboard() }
                    )
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.toastEvents.collect { messageKey ->
                requireContext().showToast(getString(messageKey))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.locationAdded.collect {
                hideKeyboard()
            }
        }
    }

    fun openSearch() {
        viewModel.searchState.update { state ->
            state.copy(searchFocusType = LocationsSearchViewModel.SearchFocusType.AddButton)
        }
        // Before RESUMED only the focus type is stored; the add request is sent only once the
        // fragment is resumed.
        if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            viewModel.requestAddLocation(true, Method.ADD_LOCATION_BUTTON)
        }
        // Skipped when the view does not exist yet.
        binding?.toolbar?.searchView?.requestFocus()
    }

    fun hideKeyboard() {
        // Nothing to hide once the view is destroyed.
        val currentBinding = binding ?: return
        currentBinding.toolbar.searchView.clearFocus()
        val inputMethodManager = currentBinding.root.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(binding?.root?.windowToken, 0)
    }
}
