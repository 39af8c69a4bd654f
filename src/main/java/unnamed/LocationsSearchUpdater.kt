/*
 * Collects flow values for a LocationsFragment. Kind 0 applies a SearchState to the header: its
 * height, which controls are visible, the query text, focus and the keyboard. It then makes sure
 * the child fragment matches the state's spec. Any other kind treats the value as an optional
 * message, shows it as a snackbar, then clears the view model's pendingQuery.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.fragments.LocationsFragment
import com.garmerex.arc.hzd.viewmodels.SearchState
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LocationsSearchUpdater(
	val fragment: LocationsFragment,
	val kind: Int
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		when (kind) {
			0 -> {
				val searchState = value as SearchState
				fragment.binding?.apply {
					val headerBinding = this.contentView as ArticlesHeaderBinding
					val searchView = headerBinding.searchView as SearchView
					val searchContainer = headerBinding.searchContainer
					val lp = searchContainer.layoutParams as ViewGroup.LayoutParams
					val collapsed = searchState.headerCollapsed
					val searchFocused = searchState.searchFocused
					val searchQuery = searchState.searchQuery
					// The condensed height is used when the header is collapsed, or in landscape.
					// The full height is used only when the header is expanded in portrait.
					lp.height =
						fragment.resources.getDimensionPixelSize(
							if (collapsed) {
								R.dimen.search_toolbar_height_condensed
							} else {
								if (AlertUiUtilsKt.isLandscape(fragment.resources)) R.dimen.search_toolbar_height_condensed else R.dimen.search_toolbar_height
							}
						)
					searchContainer.layoutParams = lp
					headerBinding.headerTitle.isVisible = !collapsed
					(headerBinding.searchIcon as ImageView).isVisible = !collapsed
					(headerBinding.backButton as MaterialButton).isVisible = collapsed
					// Writes the query only when it differs, with submit set to false. A null
					// query never equals the view's text, so it is reset to "" on every emission.
					if (searchView.query?.toString() != searchQuery) {
						searchView.setQuery(searchQuery ?: "", false)
					}
					// Focus is requested only when the state asks for it and the view lacks it.
					// The keyboard is then shown for whichever child actually took focus.
					if (!searchView.isFocused && searchFocused) {
						fragment.binding?.apply {
							val sv = (this.contentView as ArticlesHeaderBinding).searchView as SearchView
							sv.requestFocus()
							val imm = (this.rootView as LinearLayout).context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

							imm?.showSoftInput(sv.findFocus(), InputMethodManager.SHOW_IMPLICIT)
						}
					}
					// This is the reverse case: focus is dropped and the keyboard hidden only when
					// the view holds focus that the state no longer wants.
					if (searchView.isFocused && !searchFocused) {
						searchView.clearFocus()
						fragment.hideKeyboard()
					}
				}
				val fm = fragment.childFragmentManager
				val fragmentSpec = searchState.fragmentSpec
				// Replaces the child fragment only when none is tagged with the spec's name, so
				// re-emitting the same spec does not recreate it.
				if (fm.findFragmentByTag(fragmentSpec.name) == null) {
					fm.commit {
						replace(R.id.frame_locations, fragmentSpec.createFragment(), fragmentSpec.name)
					}
				}
			}
			else -> {
				(value as String?)?.let { query ->
					fragment.context?.let { context ->
						AlertUiUtilsKt.showSnackbar(context, query, 0, null, 28)
						// pendingQuery is cleared only after the snackbar is shown. Without a
						// context nothing is shown and the value stays.
						fragment.viewModel.pendingQuery.update {
							null
						}
					}
				}
			}
		}
	}
}
