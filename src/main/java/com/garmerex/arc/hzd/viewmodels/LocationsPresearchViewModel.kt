package com.garmerex.arc.hzd.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.garmerex.arc.hzd.MainApplication
import com.garmerex.arc.hzd.lib.manager.EocManager
import com.garmerex.arc.hzd.lib.manager.LiveLocationManager
import com.garmerex.arc.hzd.lib.manager.UserManager2
import com.garmerex.arc.hazard.lib.network.AppInfoApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AlertCardMapper
import unnamed.AlertSource
import unnamed.AlertsState
import unnamed.BaseApplicationComponent
import unnamed.BundleType
import unnamed.ContextCallback
import unnamed.LiveLocationHelper
import unnamed.LocationsCollector
import unnamed.shouldShowUserResearchBanner

class LocationsPresearchViewModel(application: Application) :
    BaseApplicationComponent(application) {

    val state = MutableStateFlow(
        AlertsState(
            null,
            emptyList(),
            emptyList(),
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            null,
            LiveLocationManager.EnabledState.Unknown,
            false,
            emptyList(),
            false,
            null,
            emptyMap(),
        )
    )

    var refreshJob: Job? = null
    var networkRefreshJob: Job? = null

    /**
     * All four collectors live in viewModelScope and stop when the view model is cleared. The tags
     * 0 to 3 pick which source each one handles.
     */
    init {
        viewModelScope.launch {
            UserManager2.userCache.asFlow()
                .collect(LocationsCollector(this@LocationsPresearchViewModel, 0))
        }

        viewModelScope.launch {
            AlertCardMapper.alertCardMap.asFlow()
                .collect(LocationsCollector(this@LocationsPresearchViewModel, 1))
        }

        viewModelScope.launch {
            AlertSource.changeFlow.asFlow()
                .collect(LocationsCollector(this@LocationsPresearchViewModel, 2))
        }

        viewModelScope.launch {
            LiveLocationHelper.liveLocationEnabledState
                .collect(LocationsCollector(this@LocationsPresearchViewModel, 3))
        }
    }

    fun onRefresh() {

        // Cancelling the earlier refresh first means two quick refreshes never race to write
        // state; only the latest one finishes.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {

            MainApplication.initialized = false

            EocManager.loadEocFacilities()

            // With no cached user the refresh ends here and state is left unchanged. The notice
            // request below still runs, because it is a separate job.
            val user = UserManager2.userCache.value ?: return@launch
            val userLocations = user.locations

            // Whether each monitored location belongs to an EOC community
            val eocFacilitiesByLocation =
                userLocations.associate { location ->
                    location.identifier to
                            BundleType.locationToCoordinates(location).data.isNotEmpty()
                }

            // update may run this lambda more than once if state changes at the same moment, so it
            // only reads values and builds new ones.
            state.update { previous ->
                val context = getApplication<Application>().applicationContext

                if (previous.user == null) {
                    return@update previous
                }

                // An equal map returns the same state, which skips rebuilding the locations when
                // nothing changed.
                if (eocFacilitiesByLocation == previous.eocFacilitiesByLocation) {
                    return@update previous
                }

                // A location missing from the map keeps its previous flag instead of being reset
                // to false.
                val updatedLiveLocation =
                    previous.liveLocation?.let { location ->
                        location.copy(
                            servicesAvailable =
                                eocFacilitiesByLocation[location.location.identifier]
                                    ?: location.servicesAvailable,
                        )
                    }
                val updatedListLocations =
                    previous.listLocations.map { location ->
                        location.copy(
                            servicesAvailable =
                                eocFacilitiesByLocation[location.location.identifier]
                                    ?: location.servicesAvailable,
                        )
                    }

                // The locations are rebuilt first, then the new map is stored, so the next refresh
                // compares against it.
                previous
                    .withLocations(
                        context,
                        previous.alerts,
                        previous.activeAlerts,
                        previous.user,
                        updatedLiveLocation,
                        updatedListLocations,
                    )
                    .copy(
                        eocFacilitiesByLocation = eocFacilitiesByLocation,
                    )
            }
        }

        // This runs independently of refreshJob, so it is cancelled and restarted separately.
        networkRefreshJob?.cancel()
        networkRefreshJob = viewModelScope.launch {
            val context = getApplication<Application>().applicationContext
            AppInfoApi.getAppNoticeInfo(ContextCallback(18, this@LocationsPresearchViewModel, context))
        }
    }

    fun updateFeedbackRequest(context: Context) {
        state.update { previous ->
            val locations = previous.user?.locations.orEmpty()
            val sharedPreferences = context.getSharedPreferences("feedback_request_shared_pref", Context.MODE_PRIVATE)
            // Missing preferences read as 0 sessions and not dismissed or submitted.
            val userSessions = sharedPreferences.getInt("feedback_request_user_sessions", 0)
            val hasUserDismissed = sharedPreferences.getBoolean("feedback_request_dismissed", false)
            val hasUserSubmitted = sharedPreferences.getBoolean("feedback_request_submitted", false)
            // For example, 2 locations, no alerts and 4 sessions show the banner, but 3 sessions
            // do not.
            val shouldShow =
                !hasUserSubmitted &&
                !hasUserDismissed &&
                locations.size >= 2 &&
                previous.alerts.isEmpty() &&
                userSessions >= 4

            previous.copy(
                showFeedbackRequestBanner = shouldShow,
                showUserResearchBanner =
                    shouldShowUserResearchBanner(
                        context = context,
                        locations = locations,
                        alerts = previous.alerts,
                    ),
            )
        }
    }

}
