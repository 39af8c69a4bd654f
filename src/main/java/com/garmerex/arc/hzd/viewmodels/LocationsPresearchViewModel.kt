/*
 * Keeps the state of a monitored-locations screen in one MutableStateFlow and replaces it with new
 * immutable AlertsState values. At construction, four coroutines collect the cached user, the
 * alert card mapper, the network state and the live-location enabled state, each through a
 * LocationsCollector given this view model and its own index. onRefresh restarts two jobs: one
 * works out per-location EOC service availability and rebuilds the state, and the other requests
 * app notice info. The banner buttons write flags to shared preferences and then recompute banner
 * visibility from those preferences.
 */
package com.garmerex.arc.hzd.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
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
import unnamed.Analytics
import unnamed.AlertSource
import unnamed.AlertsState
import unnamed.BundleType
import unnamed.CallbackDispatcher
import unnamed.LocationItem
import unnamed.UrgentInfoData
import unnamed.LiveLocationHelper
import unnamed.LocationsCollector
import unnamed.shouldShowUserResearchBanner
import com.garmerex.alerts.v2.User

class LocationsPresearchViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * The first state has no user, empty alert lists, every flag false, no live location, the
     * enabled state Unknown and an empty EOC map.
     */
    val state = MutableStateFlow(
        AlertsState(
            null,
            emptyList<Any>(),
            emptyList<Any>(),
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

    /**
     * Each job is kept so that a new onRefresh can cancel the one it started before, so at most
     * one of each runs at a time.
     */
    var refreshJob: Job? = null
    var networkRefreshJob: Job? = null

    /**
     * Each source gets its own launch because collect suspends for as long as its flow runs, so a
     * second collect in the same coroutine would never start. All four stop when viewModelScope is
     * cancelled.
     */
    init {
        viewModelScope.launch {
            UserManager2.userCache.asFlow()
                .collect(LocationsCollector(this@LocationsPresearchViewModel, 0))
        }

        viewModelScope.launch {
            AlertCardMapper.mapper.asFlow()
                .collect(LocationsCollector(this@LocationsPresearchViewModel, 1))
        }

        viewModelScope.launch {
            AlertSource.networkState
                .collect(LocationsCollector(this@LocationsPresearchViewModel, 2))
        }

        viewModelScope.launch {
            LiveLocationHelper.enabledState
                .collect(LocationsCollector(this@LocationsPresearchViewModel, 3))
        }
    }

    fun onRefresh() {

        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {

            MainApplication.initialized = false

            // This runs before the per-location lookup below. If the user cache is empty, the
            // launch returns right after it and the state is not changed.
            EocManager.loadEocFacilities()

            val user = UserManager2.userCache.value ?: return@launch
            val userLocations = user.locations

            // Whether each monitored location belongs to an EOC community
            val eocFacilitiesByLocation =
                userLocations.associate { location ->
                    location.identifier to
                            BundleType.locationToCoordinates(location).data.isNotEmpty()
                }

            // update can run this lambda more than once when writes race, so it only reads
            // previous and values captured before the call.
            state.update { previous ->
                val context = getApplication<Application>().applicationContext

                // With no user in the state yet there is nothing to rebuild, and the unchanged
                // instance is returned.
                if (previous.user == null) {
                    return@update previous
                }

                // Map equality compares contents. If the new map is {"home" to true} and the
                // stored one holds the same entry, the same instance is returned and the flow
                // keeps its value.
                if (eocFacilitiesByLocation == previous.eocFacilitiesByLocation) {
                    return@update previous
                }

                // A value in the map wins for that identifier. An identifier missing from the map
                // keeps its old servicesAvailable, so a "work" entry stays false when only "home"
                // was mapped.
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

                // The new map is copied in after buildState, so the next refresh's equality check
                // compares against it.
                previous
                    .buildState(
                        context,
                        previous.alerts,
                        previous.alertCards,
                        previous.user,
                        updatedLiveLocation,
                        updatedListLocations,
                    )
                    .copy(
                        eocFacilitiesByLocation = eocFacilitiesByLocation,
                    )
            }
        }

        // This job does not depend on the user, so it still runs when the refresh job returns
        // early.
        networkRefreshJob?.cancel()
        networkRefreshJob = viewModelScope.launch {
            val context = getApplication<Application>().applicationContext
            // The notice info callback goes through a CallbackDispatcher that holds this view
            // model and the application context.
            AppInfoApi.getAppNoticeInfo(CallbackDispatcher(18, this@LocationsPresearchViewModel, context)::invoke)
        }
    }

    fun updateFeedbackRequest(context: Context) {
        // The feedback banner shows only when all five conditions hold. For example, 3 locations,
        // no alerts, 4 sessions and neither flag set gives true, while 5 sessions with one alert
        // gives false. Missing keys read as 0 or false, so on a fresh install the banner stays
        // hidden.
        state.update { previous ->
            val locations = previous.user?.locations.orEmpty()
            val sharedPreferences = context.getSharedPreferences("feedback_request_shared_pref", Context.MODE_PRIVATE)
            val userSessions = sharedPreferences.getInt("feedback_request_user_sessions", 0)
            val hasUserDismissed = sharedPreferences.getBoolean("feedback_request_dismissed", false)
            val hasUserSubmitted = sharedPreferences.getBoolean("feedback_request_submitted", false)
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

    // The banners' answers are kept in the preferences their visibility reads.
    private fun setFlag(prefsName: String, key: String) {
        // The application context is used because the button handlers do not receive a context.
        val context = getApplication<Application>().applicationContext
        // apply writes to disk later, but SharedPreferences shows the new value in memory at once,
        // so updateFeedbackRequest reads true straight away.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, true).apply()
        updateFeedbackRequest(context)
    }

    /**
     * A dismissed flag of true fails shouldShow, so the feedback banner stays hidden from then on.
     */
    fun onCloseFeedbackButton() = setFlag("feedback_request_shared_pref", "feedback_request_dismissed")

    fun onFeedbackButtonClick(positive: Boolean) {
        // Both answers set the submitted flag, so either one hides the banner for good.
        Analytics.logEvent(if (positive) "feedback_request_positive" else "feedback_request_negative")
        setFlag("feedback_request_shared_pref", "feedback_request_submitted")
    }

    /**
     * The user-research flags go to a separate preferences file, and both banners are recomputed
     * through updateFeedbackRequest.
     */
    fun onCloseUserResearchButton() = setFlag("user_research_shared_pref", "user_research_dismissed")

    fun onUserResearchClick() {
        Analytics.logEvent("user_research_sign_up")
        setFlag("user_research_shared_pref", "user_research_submitted")
    }
}

/**
 * Each parameter defaults to the receiver's current value, so callers name only the fields they
 * change, as onRefresh does with eocFacilitiesByLocation.
 */
fun AlertsState.copy(
    user: User? = this.user,
    alerts: List<*> = this.alerts,
    alertCards: List<*> = this.alertCards,
    showFeedbackRequestBanner: Boolean = this.showFeedbackRequestBanner,
    showUserResearchBanner: Boolean = this.showUserResearchBanner,
    swipeRefreshEnabled: Boolean = this.swipeRefreshEnabled,
    emptyStateVisible: Boolean = this.emptyStateVisible,
    emptyStateImageSmall: Boolean = this.emptyStateImageSmall,
    stickyButtonVisible: Boolean = this.stickyButtonVisible,
    nonRegisteredStateVisible: Boolean = this.nonRegisteredStateVisible,
    liveLocationTitleVisible: Boolean = this.liveLocationTitleVisible,
    liveLocationRecommendedVisible: Boolean = this.liveLocationRecommendedVisible,
    liveLocationDividerVisible: Boolean = this.liveLocationDividerVisible,
    liveLocation: LocationItem? = this.liveLocation,
    liveLocationEnabled: LiveLocationManager.EnabledState = this.liveLocationEnabled,
    liveLocationToggleEnabled: Boolean = this.liveLocationToggleEnabled,
    listLocations: List<LocationItem> = this.listLocations,
    maxLocationsReached: Boolean = this.maxLocationsReached,
    urgentInfoBannerData: UrgentInfoData? = this.urgentInfoBannerData,
    eocFacilitiesByLocation: Map<String, Boolean>? = this.eocFacilitiesByLocation,
) = AlertsState(user, alerts, alertCards, showFeedbackRequestBanner, showUserResearchBanner, swipeRefreshEnabled,
    emptyStateVisible, emptyStateImageSmall, stickyButtonVisible, nonRegisteredStateVisible, liveLocationTitleVisible,
    liveLocationRecommendedVisible, liveLocationDividerVisible, liveLocation, liveLocationEnabled, liveLocationToggleEnabled,
    listLocations, maxLocationsReached, urgentInfoBannerData, eocFacilitiesByLocation)
