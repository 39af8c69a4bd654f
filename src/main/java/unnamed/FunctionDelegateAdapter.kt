/*
 * Collects two kinds of flow values. Kind 0 turns each search state into the list shown by the
 * location search fragment's adapter: an empty list, recommendation tips, or results under a
 * header and count. It then sets the count text, progress bar and empty-state view from the same
 * state. Any other kind stores each emitted session config in an AtomicReference. Equality and
 * hashing both go through a function reference built for the same target, so two adapters wrapping
 * one target compare equal.
 */
package unnamed

import android.text.TextUtils
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.garmerex.arc.hzd.fragments.LocationsSearchFragment
import com.garmerex.arc.hzd.viewmodels.SearchState
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class FunctionDelegateAdapter(val kind: Int, val target: Any?) :
    FlowCollector<Any?>,
    FunctionAdapter {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as SearchState
                val fragment = target as LocationsSearchFragment
                val results = state.searchResults
                // When progress or the empty state is visible, the list is empty whatever the
                // results hold.
                val showEmpty = state.searchProgressVisible || state.searchEmptyStateVisible
                val items = when {
                    showEmpty -> emptyList()
                    results.isEmpty() -> {
                        val zipTipText = Strings.getString("SEARCH_LOCATION_TIP_ZIPCODE")
                        val zipDismissText = Strings.getString("SEARCH_LOCATION_TIP_ZIPCODE_DISMISS")
                        // The zip tip appears until it is dismissed. The live-location tip appears
                        // only while no live location exists. The header and spacer are added only
                        // if at least one of the two tips is present.
                        val emptyZipItem = if (!state.emptyStateZipDismissed) {
                            ZipTipItem(zipTipText, zipDismissText, true)
                        } else {
                            null
                        }
                        val emptyLiveItem = if (state.liveLocationExists) {
                            null
                        } else {
                            LiveLocationTipItem(state.liveLocationEnabled)
                        }

                        if (emptyZipItem != null || emptyLiveItem != null) {
                            val headerText = Strings.getString("SEARCH_LOCATION_RECOMMENDED")
                            ArrayUtils.toNotNullList(
                                HeaderItem(headerText),
                                emptyZipItem,
                                emptyLiveItem,
                                SpacerItem(3),
                            )
                        } else {
                            emptyList()
                        }
                    }
                    else -> {
                        val query = state.searchQuery
                        // isZipQuery is true when the query is null, trims to more than five
                        // characters, or holds a non-digit. For example, "12345" gives false and
                        // so no tip, while "Main St" gives true.
                        val isZipQuery = !(
                            query != null &&
                                TextUtils.getTrimmedLength(query) <= 5 &&
                                StringUtils.trim(query).all { ch -> ch.isDigit() }
                            )
                        val showTip = !state.searchZipTipDismissed && isZipQuery
                        // The result count fills the NUMBER placeholder. Exactly one result picks
                        // the SINGLE key, so 1 result and 3 results use different texts.
                        val formatArgs = arrayOf("NUMBER" to results.size.toString())

                        if (showTip) {
                            val headerText = Strings.getString("LOCATIONS_SEARCH_RESULTS_HEADING")
                            val countText = if (results.size == 1) {
                                Strings.getFormatted("LOCATIONS_SEARCH_RESULTS_COUNT_SINGLE", formatArgs)
                            } else {
                                Strings.getFormatted("LOCATIONS_SEARCH_RESULTS_COUNT", formatArgs)
                            }
                            // Here the zip tip, built with false as its third argument unlike the
                            // empty-state tip, comes before the header and count, and the results
                            // follow them.
                            val headItems = ArrayUtils.toList(
                                ZipTipItem(Strings.getString("SEARCH_LOCATION_TIP_ZIPCODE"), Strings.getString("SEARCH_LOCATION_TIP_ZIPCODE_DISMISS"), false),
                                HeaderItem(headerText),
                                CountItem(countText),
                            )
                            CollectionUtils.concatWith(headItems, results)
                        } else {
                            val headerText = Strings.getString("LOCATIONS_SEARCH_RESULTS_HEADING")
                            val countText = if (results.size == 1) {
                                Strings.getFormatted("LOCATIONS_SEARCH_RESULTS_COUNT_SINGLE", formatArgs)
                            } else {
                                Strings.getFormatted("LOCATIONS_SEARCH_RESULTS_COUNT", formatArgs)
                            }
                            val headItems = ArrayUtils.toList(
                                HeaderItem(headerText),
                                CountItem(countText),
                            )
                            CollectionUtils.concatWith(headItems, results)
                        }
                    }
                }
                fragment.adapter.submitList(items)
                val binding = fragment.binding
                // With a binding, the count text, progress bar and empty-state scroll view follow
                // the state. Visibility 0 and 8 are View.VISIBLE and View.GONE, so each view shows
                // exactly when its flag is set. Without a binding, only the adapter gets the list.
                if (binding != null) {
                    val countView = binding.thirdView as TextView
                    // The count view changes only when no search is running. It takes the text of
                    // the first CountItem, or null when the list has none, as in the empty and
                    // tip-only cases.
                    if (!state.isSearching) {
                        countView.text = ""
                        countView.text = items.firstOrNull { item -> item is CountItem }.let { item ->
                            (item as? CountItem)?.text
                        }
                    }
                    (binding.fourthView as ProgressBar).visibility = if (state.searchProgressVisible) 0 else 8
                    (binding.secondView as NestedScrollView).visibility = if (state.searchEmptyStateVisible) 0 else 8
                }
            }
            else -> {
                val sessionConfig = value as SessionConfig
                val ref = target as AtomicReference<SessionConfig>
                // Each emission replaces the previous config, so readers of the reference see only
                // the latest.
                ref.set(sessionConfig)
            }
        }
    }

    /**
     * Any FlowCollector that is also a FunctionAdapter can compare equal, not only this class, as
     * long as its delegate matches.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * A new reference object is built on each call, so comparisons rest on how these references
     * compare, not on identity. Kind 0 describes the fragment's onStateChanged, and other kinds
     * describe the reference's set.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(
            2,
            target as LocationsSearchFragment,
            LocationsSearchFragment::class.java,
            "onStateChanged",
            "onStateChanged(Lcom/garmerex/arc/hzd/viewmodels/LocationsSearchViewModel\$State;)V",
            4,
        )
        else -> AdaptedFunctionReference(
            2,
            target as AtomicReference<*>,
            AtomicReference::class.java,
            "set",
            "set(Ljava/lang/Object;)V",
            4,
        )
    }

    /**
     * Hashing the same delegate that equals compares keeps the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
