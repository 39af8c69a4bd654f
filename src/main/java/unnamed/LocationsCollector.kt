/*
 * Applies each value a collected flow emits to the view model according to a kind set at
 * construction. Kinds 0, 1 and any value above 2 rewrite the state through update, and kind 2 can
 * only trigger a refresh. Each value is cast to the type its kind expects, so a mismatched value
 * throws.
 */
package unnamed

import android.app.Application
import com.garmerex.alerts.v2.User
import com.garmerex.arc.hzd.lib.manager.LiveLocationManager
import com.garmerex.arc.hzd.viewmodels.LocationsPresearchViewModel
import com.garmerex.arc.hzd.viewmodels.copy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Feeds values collected by [LocationsPresearchViewModel] into its state.
 * [kind] 0 takes a [User], 1 a list of alerts, 2 a refresh flag and anything else a live location state.
 */
class LocationsCollector(
    @JvmField val viewModel: LocationsPresearchViewModel,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val user = value as User

                // The refresh is requested before the new user is merged into the state.
                viewModel.onRefresh()

                // update may run its lambda several times under concurrent writes, so it reads the
                // latest state on each attempt.
                viewModel.state.update {
                    val applicationContext = viewModel.getApplication<Application>().applicationContext
                    it.buildStateFromLocations(applicationContext, it.alerts, it.alertCards, user)
                }
            }
            1 -> {
                val list = value as List<*>

                viewModel.state.update {
                    val applicationContext = viewModel.getApplication<Application>().applicationContext
                    val user = it.user
                    // Only rebuild when a user is known and the alerts actually changed
                    if (user != null && list != it.alerts) {
                        it.buildStateFromLocations(
                            applicationContext,
                            list,
                            AlertCardMapper.buildAlertCards(applicationContext, list.sortedWith(SortComparator(21)), null),
                            user
                        )
                    } else {
                        it
                    }
                }
            }
            2 -> {
                // A false value is ignored, so only true triggers a refresh.
                if (value as Boolean) {
                    viewModel.onRefresh()
                }
            }
            else -> {
                val state = value as LiveLocationManager.EnabledState
                viewModel.state.update {
                    // Only the live-location flag changes; the other state fields are copied
                    // unchanged.
                    it.copy(liveLocationEnabled = state)
                }
            }
        }
    }
}
