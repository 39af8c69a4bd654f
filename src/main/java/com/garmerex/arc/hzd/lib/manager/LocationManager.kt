/*
 * Keeps the cached user's monitored locations in step with the alerts server and turns coordinates
 * and search text into addresses and display names. A new location gets one setting per alert
 * event from `createSetting` and is saved locally before any create request goes out. Removal also
 * works locally first and calls the server afterwards. `updateLocations` and `syncLocation` push
 * location updates through `AlertsApiManager`, while `saveLocationStates` writes the state map
 * from `LocationStates` to an encrypted file. The geocoding methods catch exceptions, report them
 * to `CrashReporter` and return null.
 */
package com.garmerex.arc.hzd.lib.manager

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.text.TextUtils
import com.garmerex.alerts.v2.LocationSettingFeed
import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.alerts.v2.MonitoredLocationOption
import com.garmerex.alerts.v2.MonitoredLocationSetting
import com.garmerex.alerts.v2.User
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hazard.lib.network.AlertsApiManager
import com.garmerex.geojson.Circle
import com.garmerex.geojson.GeoJsonObject
import com.garmerex.geojson.LngLatAlt
import com.garmerex.geojson.Point
import java.io.File
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AlertCardMapper
import unnamed.AlertState
import unnamed.AlertSubmitter
import unnamed.AlertUiUtilsKt
import unnamed.ApiErrorHandler
import unnamed.AuthStore
import unnamed.BundleType
import unnamed.CallbackDispatcher
import unnamed.CrashReporter
import unnamed.EncryptedFileUtils
import unnamed.LocationRemovedAction
import unnamed.LocationResultCallback
import unnamed.LocationStates
import unnamed.LocationUpdateStrategy
import unnamed.LocationsUpdateHandler
import unnamed.NewLocation
import unnamed.ResponseCallback
import unnamed.SharedHelpers
import unnamed.StatesBundle
import unnamed.Strings
import unnamed.BundleExtras
import unnamed.TaskDispatcher
import unnamed.Topic
import unnamed.ValidCodes

object LocationManager {

    /**
     * `addLocation` sets `isTracked` on the new location only for `LIVE_LOCATION`, which in turn
     * selects the live icon and makes `isLiveLocation` true.
     */
    enum class LocationType { LIVE_LOCATION, OTHER_LOCATION }

    @JvmStatic
    fun updateLocations(context: Context, user: User, filter: Boolean, refresh: Boolean, updateStrategies: Iterable<LocationUpdateStrategy>) {
        // A location picked by several strategies is stored once, because its key is the same each
        // time. For example, two strategies that both accept location A still produce one request
        // for A.
        val locationsToUpdate = LinkedHashMap<Any, MonitoredLocation>()
        for (strategy in updateStrategies) {
            for (location in user.locations) {
                if (strategy.shouldUpdate(location)) {
                    // The server id is used as the key when it is present, and the local
                    // identifier when it is not, so the map holds keys of either type.
                    locationsToUpdate[location.id ?: location.identifier] = location
                }
            }
        }
        // If no strategy accepts any location, no handler is built and no request is sent.
        if (locationsToUpdate.isNotEmpty()) {
            val locations = locationsToUpdate.values.toList()
            val handler = LocationsUpdateHandler(context, locationsToUpdate, filter, refresh, user)
            // One slot per location, filled in as each update returns
            val results = ArrayList<Any?>(locations.size)
            // `ArrayList(capacity)` starts with size 0, so it is filled with nulls until it holds
            // one slot for each location. This way every index passed to `LocationResultCallback`
            // already exists in the list.
            for (i in 0 until locations.size) {
                results.add(null)
            }
            val client = AlertsApiManager.getApiManager2()
            // Each index matches the location's position in the map's insertion order, which is
            // also its slot in `results`.
            locations.forEachIndexed { index, location ->
                client.sendLocationAlert(user, location, LocationResultCallback(results, index, handler, 0))
            }
        }
    }

    @JvmStatic
    fun saveLocationStates(context: Context, locations: List<MonitoredLocation>) {
        // Only locations whose identifier has no entry yet in `LocationStates.statesMap` need new
        // states. When there are none, the method returns without writing anything.
        val missing = locations.filter { location ->
            !LocationStates.statesMap.containsKey(location.identifier)
        }
        if (missing.isEmpty()) {
            return
        }
        TaskDispatcher(context, ArrayList(missing), locations, 1).invoke(SharedHelpers.getSettingsPreferences(context).edit())
        // The file is written after `TaskDispatcher` runs, so the copied snapshot includes any
        // entries it made. The whole map is saved as encrypted JSON, not just the new entries.
        val file = File(context.filesDir, "states.bin")
        val mapping = LinkedHashMap(LocationStates.statesMap)
        val json = AlertUiUtilsKt.createGson().toJson(mapping)!!
        EncryptedFileUtils.saveEncryptedFile(json.encodeToByteArray(), "location_state_mapping.bin", file)
    }

    @JvmStatic
    fun reverseGeocode(context: Context, lat: Double, lng: Double): Address? {
        try {
            val locale = Strings.getLocale(context.applicationContext)
            // Only the first address is requested. An empty or null list gives null, and a
            // geocoder failure such as an `IOException` is recorded and also gives null.
            val addresses = Geocoder(context, locale).getFromLocation(lat, lng, 1)
            return addresses?.getOrNull(0)
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        return null
    }

    @JvmStatic
    fun getCoordinates(region: GeoJsonObject?): LngLatAlt {
        if (region is Circle) {
            return region.coordinates
        }
        if (region is Point) {
            return region.coordinates
        }
        // Any other region type, and a null region, gives (0, 0). Callers then geocode that point.
        return LngLatAlt(0.0, 0.0)
    }

    @JvmStatic
    fun createSetting(alertType: AlertState, locale: Locale, feeds: ArrayList<Topic>): MonitoredLocationSetting {
        // Notify and sound are both on only when the event id is in `ValidCodes.allowedCodes`.
        // Severity is 4.5 for event 50 and 0.0 for every other event.
        val enabled = ValidCodes.allowedCodes.contains(alertType.id)
        val setting = MonitoredLocationSetting()
        setting.event = alertType.id
        setting.notify = enabled
        setting.sound = enabled
        setting.severity = if (alertType.id == 50) 4.5 else 0.0
        // There is one feed per topic, tagged with the locale's three-letter language code, for
        // example "eng" for English.
        setting.feeds = feeds.map { topic -> LocationSettingFeed(topic.id, locale.isO3Language) }
        return setting
    }

    @JvmStatic
    fun getLocationIcon(location: MonitoredLocation): Int {
        // The live icon is used when the location's options are tracked.
        return if (!location.options.isTracked) {
            R.drawable.ic_location
        } else {
            R.drawable.ic_live_location
        }
    }

    @JvmStatic
    fun getLocationName(context: Context, location: MonitoredLocation): String {
        // A stored name wins. Without one, the region's coordinates are reverse geocoded, and the
        // literal "Current Location" is used when that finds no address.
        if (!location.name.isNullOrEmpty()) {
            return location.name
        }
        val coordinates = getCoordinates(location.region)
        val address = reverseGeocode(context, coordinates.latitude, coordinates.longitude)
        return address?.let { formatShortAddress(it, context) } ?: "Current Location"
    }

    // Builds "name, region, country" around the address part that the first term of the query names
    @JvmStatic
    fun buildAddressName(address: Address, statesBase: StatesBundle, searchQuery: String): String {
        // The region defaults to the state name for `adminArea`. Branches that match a finer part
        // replace it with the locality, and branches that match a state or country clear it.
        var region: String? = BundleType.getStateName(statesBase, address.adminArea ?: "")
        var country: String? = address.countryName
        // `split` always returns at least one element, so the query is the text before the first
        // comma, trimmed and lowercased. For example, "Oak Ave, Riverton" becomes "oak ave".
        val query = (searchQuery.split(",").firstOrNull() ?: "").trim().lowercase()
        var name: String? = null
        // Each branch compares the query with a lowercased address part, and the first equal part
        // wins. A null part never equals the query. If the thoroughfare is "Oak Ave", the locality
        // "Riverton" and the country "Canada", the result is "Oak Ave, Riverton, Canada".
        when (query) {
            address.premises?.lowercase() -> {
                name = address.premises
                region = address.locality ?: BundleType.getStateName(statesBase, address.adminArea ?: "")
            }
            address.subThoroughfare?.lowercase() -> {
                name = address.subThoroughfare
                region = address.locality ?: BundleType.getStateName(statesBase, address.adminArea ?: "")
            }
            address.thoroughfare?.lowercase() -> {
                name = address.thoroughfare
                region = address.locality ?: BundleType.getStateName(statesBase, address.adminArea ?: "")
            }
            address.postalCode?.lowercase() -> {
                name = address.locality ?: address.subAdminArea
            }
            address.subLocality?.lowercase() -> {
                name = address.subLocality
                region = address.locality ?: BundleType.getStateName(statesBase, address.adminArea ?: "")
            }
            address.locality?.lowercase() -> {
                name = address.locality
            }
            address.subAdminArea?.lowercase() -> {
                name = address.subAdminArea
            }
            address.adminArea?.lowercase() -> {
                name = address.adminArea
                region = null
            }
            address.countryName?.lowercase() -> {
                // A query that names the country shows only the code, and one that names the code
                // shows only the country name. For example, "france" gives "FR", because `name`
                // stays null and the region is cleared.
                country = address.countryCode
                region = null
            }
            address.countryCode?.lowercase() -> {
                country = address.countryName
                region = null
            }
            else -> {
                name = address.locality ?: address.subAdminArea
            }
        }
        // Null and blank parts are dropped, and the rest are joined with the default ", "
        // separator.
        return listOfNotNull(name, region, country).filter { it.isNotBlank() }.joinToString()
    }

    // Returns the address part that the first term of the query names
    @JvmStatic
    fun getMatchingAddressPart(address: Address, searchQuery: String): String {
        val query = (searchQuery.split(",").firstOrNull() ?: "").trim().lowercase()
        var fallback: String? = null
        // The branch order matches `buildAddressName`. Any branch that matches returns a non-null
        // part, because equality with the query rules out null.
        val match = when (query) {
            address.premises?.lowercase() -> address.premises
            address.subThoroughfare?.lowercase() -> address.subThoroughfare
            address.thoroughfare?.lowercase() -> address.thoroughfare
            address.postalCode?.lowercase() -> address.postalCode
            address.subLocality?.lowercase() -> address.subLocality
            address.locality?.lowercase() -> address.locality
            address.subAdminArea?.lowercase() -> address.subAdminArea
            address.adminArea?.lowercase() -> address.adminArea
            address.countryName?.lowercase() -> address.countryName
            address.countryCode?.lowercase() -> address.countryCode
            else -> {
                val locality = address.locality ?: address.subAdminArea
                // `fallback` is set only when nothing matches. If locality and `subAdminArea` are
                // both null, the state or country is used, and "" is returned when those are
                // missing too.
                fallback = address.adminArea ?: address.countryName
                locality
            }
        }
        return match ?: fallback ?: ""
    }

    @JvmStatic
    fun formatShortAddress(address: Address, context: Context): String {
        // Missing parts become "". For example, locality "Riverton" with state "Ontario" gives
        // "Riverton, " followed by the state name that `getStateName` returns for "Ontario". The
        // states bundle is read again on every call.
        val locality = address.locality ?: address.subAdminArea ?: ""
        val adminArea = address.adminArea ?: address.countryName ?: ""
        val prefix = if (locality.isNotEmpty()) "$locality, " else ""
        return prefix + BundleType.getStateName(BundleType.STATES.readStates(context), adminArea)
    }

    @JvmStatic
    fun isLiveLocation(location: MonitoredLocation): Boolean {
        return location.options.isTracked
    }

    @JvmStatic
    fun isUsAddress(address: Address): Boolean {
        // A missing country code counts as US. Otherwise only the exact, case-sensitive codes "US"
        // and "USA" match.
        return address.countryCode == null || address.countryCode == "US" || address.countryCode == "USA"
    }

    @JvmStatic
    fun addLocation(context: Context, newLocationSpec: NewLocation): String? {
        // Returns null when there is no cached user. Otherwise it returns the new identifier, even
        // when the location is never sent to the server.
        val user = UserManager2.getCachedUser() ?: return null
        val location = MonitoredLocation()
        location.name = newLocationSpec.name
        // With no id (the default), updateLocations keys this location by its identifier.
        // The identifier is the current time in milliseconds written in base 36.
        location.identifier = System.currentTimeMillis().toString(36)
        val option = MonitoredLocationOption()
        option.isTracked = newLocationSpec.type == LocationType.LIVE_LOCATION
        location.options = option
        // Every alert event in the bundle gets a setting with that event's topics as feeds.
        val alertTypes = BundleType.ALERT_EVENTS.readAlertEvents(context).data
        val settings = ArrayList<MonitoredLocationSetting>()
        val locale = Strings.getLocale(context.applicationContext)
        for (alertType in alertTypes) {
            settings.add(createSetting(alertType, locale, topicsFor(context, alertType.id)))
        }
        location.settings = settings
        // GeoJSON positions put longitude first, so `Point` receives longitude before latitude.
        location.setRegion(Point(newLocationSpec.longitude, newLocationSpec.latitude))
        // The user is saved locally before the request goes out, so the location stays stored even
        // if the request fails.
        user.locations.add(location)
        UserManager2.saveUser(context, user)
        val onSuccess = CallbackDispatcher(16, context, location)
        val onError = ApiErrorHandler(context, 4)
        val client = AlertsApiManager.getApiManager2()
        val callback = apiCallback<MonitoredLocation>(onSuccess, onError)
        // A create request is sent only for a user with a non-empty id and at least one device.
        // Otherwise the location is kept only locally.
        if (!TextUtils.isEmpty(user.id) && user.devices.isNotEmpty()) {
            client.sender.createLocation(AlertSubmitter.describeDevice(user), AuthStore.getInstance().apiKey, user.id, location).enqueue(callback)
        }
        return location.identifier
    }

    @JvmStatic
    fun removeLocation(context: Context, location: MonitoredLocation) {
        // Without a cached user, or when no location has a matching identifier, nothing is
        // changed.
        val user = UserManager2.getCachedUser() ?: return
        // Removal matches on identifier, which exists before the server gives an id.
        val index = user.locations.indexOfFirst { it.identifier == location.identifier }
        if (index < 0) {
            return
        }
        user.locations.removeAt(index)
        UserManager2.saveUser(context, user)
        val onSuccess = LocationRemovedAction(8, context, location)
        val onError = ApiErrorHandler(context, 3)
        val client = AlertsApiManager.getApiManager2()
        val callback = apiCallback<List<MonitoredLocation>>(onSuccess, onError)
        // A location that never received a server id is removed locally only, because the delete
        // call needs that id.
        if (!TextUtils.isEmpty(user.id) && user.devices.isNotEmpty() && location.id != null) {
            client.sender.deleteLocation(AlertSubmitter.describeDevice(user), AuthStore.getInstance().apiKey, user.id, location.id.toString()).enqueue(callback)
        }
    }

    suspend fun searchLocation(context: Context, query: String): List<Address>? {
        try {
            val locale = Strings.getLocale(context.applicationContext)
            val geocoder = Geocoder(context, locale)
            // Below API 33 the blocking lookup is used. From API 33 the callback-based lookup
            // through `BundleExtras` suspends the coroutine until its results resume it. Either
            // way, at most 3 results are requested.
            val addresses = if (Build.VERSION.SDK_INT < 33) {
                geocoder.getFromLocationName(query, 3)
            } else {
                suspendCancellableCoroutine { continuation ->
                    BundleExtras.geocodeLocationName(geocoder, query) { results -> continuation.resume(results) }
                }
            }
            // Null entries are dropped. An exception is recorded and gives null rather than an
            // empty list.
            return addresses?.filterNotNull()
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        return null
    }

    // Falls back to a search restricted to the US when the plain search finds no US address
    suspend fun searchUSLocation(context: Context, query: String): List<Address>? {
        val results = searchLocation(context, query)
        // If the plain search already includes any US address, it is returned unchanged.
        if (results != null && results.isNotEmpty() && results.any { isUsAddress(it) }) {
            return results
        }
        // The retry appends ", USA" to the query and keeps only US results that are not the
        // country itself, judged by `featureName` differing from `countryName`. For example,
        // "Paris" with only French matches is retried as "Paris, USA".
        val usResults = searchLocation(context, "$query, USA")?.filter {
            isUsAddress(it) && it.featureName != it.countryName
        }
        if (usResults != null) {
            // US results come first, followed by the plain results. If the retry fails, the plain
            // results are returned as they are, possibly null.
            return usResults + (results ?: emptyList())
        }
        return results
    }

    @JvmStatic
    fun refreshLocations(context: Context) {
        val user = UserManager2.getCachedUser() ?: return
        // The strategy accepts every location, so every cached location gets one update request,
        // with `filter` and `refresh` both false.
        updateLocations(context, user, false, false, listOf(LocationUpdateStrategy { true }))
    }

    @JvmStatic
    fun syncLocation(context: Context, user: User, location: MonitoredLocation, add: Boolean) {
        // The server's copy replaces the local one and alerts are fetched again (CallbackDispatcher 16).
        val onSuccess = CallbackDispatcher(16, context, location)
        // The error handler code depends on `add`: 4 for an added location and 2 otherwise. Unlike
        // `updateLocations`, this sends a single request with no results list.
        val onError = ApiErrorHandler(context, if (add) 4 else 2)
        AlertsApiManager.getApiManager2().sendLocationAlert(user, location, apiCallback<Any>(onSuccess, onError))
    }

    @JvmStatic
    fun updateLocationSetting(context: Context, locationId: String, settingType: Int, checked: Boolean, notify: Boolean, sound: Boolean, severity: Number?) {
        // The `!!` throws when there is no cached user. A missing location identifier, by
        // contrast, just returns.
        val user = UserManager2.getCachedUser()!!
        val locationIndex = user.locations.indexOfFirst { it.identifier == locationId }
        if (locationIndex < 0) {
            return
        }
        val settingIndex = user.locations[locationIndex].settings.indexOfFirst { it.event == settingType }
        // For an existing setting, `checked` overwrites notify, sound and severity, and unchecked
        // removes the setting. Both cases save the user locally, and no request is sent.
        if (settingIndex >= 0) {
            if (checked) {
                user.locations[locationIndex].settings[settingIndex].notify = notify
                user.locations[locationIndex].settings[settingIndex].sound = sound
                user.locations[locationIndex].settings[settingIndex].severity = severity
            } else {
                user.locations[locationIndex].settings.removeAt(settingIndex)
            }
            UserManager2.saveUser(context, user)
            return
        }
        // An absent setting is created only when `checked` is true, with feeds built as in
        // `createSetting`. When `checked` is false, nothing is saved.
        if (checked) {
            val locale = Strings.getLocale(context.applicationContext)
            val settings = user.locations[locationIndex].settings
            val topics = topicsFor(context, settingType)
            val feeds = topics.map { topic -> LocationSettingFeed(topic.id, locale.isO3Language) }
            settings.add(MonitoredLocationSetting().apply { event = settingType; this.notify = notify; this.sound = sound; this.severity = severity; this.feeds = feeds })
            UserManager2.saveUser(context, user)
        }
    }

    @JvmStatic
    fun filterLocations(context: Context, mapper: (MonitoredLocation) -> MonitoredLocation?) {
        // The mapper can replace a location or drop it by returning null. Without a cached user,
        // nothing happens.
        val filtered = UserManager2.getCachedUser()?.locations?.mapNotNull { mapper(it) }?.toMutableList() ?: return
        UserManager2.getCachedUser()?.locations = filtered
        // States are created for any surviving location that lacks one before the cache is
        // updated.
        saveLocationStates(context, filtered)
        // `userCache.value` receives the same list, and `updateUserCache` publishes it as well as
        // the cached user.
        val user = UserManager2.userCache.value
        if (user != null) {
            user.locations = filtered
            UserManager2.updateUserCache(user)
        }
    }

    // The feeds (alert_feeds bundle) that carry the event
    @Suppress("UNCHECKED_CAST")
    private fun topicsFor(context: Context, event: Int): ArrayList<Topic> = AlertCardMapper.filterTopicsById(context, event) as ArrayList<Topic>

    // The body goes to onSuccess; an error response (no body) or a failed request to onError
    @Suppress("UNCHECKED_CAST")
    private fun <T> apiCallback(onSuccess: Function1<Any?, Any?>, onError: Function1<Any?, Any?>) =
        ResponseCallback(3, { body: Any? -> if (body != null) onSuccess.invoke(body) else onError.invoke(null) }, onError) as retrofit2.Callback<T>
}
