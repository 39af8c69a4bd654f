/*
 * Posts to locationsWithServices the cached user's locations whose coordinate lookup returns data,
 * each paired with the alert cards filtered to that location.
 */
package com.garmerex.arc.hzd.viewmodels

import android.content.Context
import com.garmerex.arc.hzd.lib.manager.UserManager2
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData
import unnamed.AlertCardMapper
import unnamed.BundleType
import unnamed.LocationItem
import unnamed.filterAlertsByLocation

suspend fun LocationServicesViewModel.getLocationsWithServices(context: Context) {
    locationsWithServices.postValue(try {
        mutableListOf<LocationItem>().also { list ->
            // Loaded once, on the first location that has services
            val alertCardsComplete by lazy {
                @Suppress("UNCHECKED_CAST")
                (AlertCardMapper.buildAlertCards(context, AlertCardMapper.mapper.value.orEmpty(), null) as List<AlertCardViewData>)
            }

            // No cached user, or a user with no locations, yields an empty list, not null.
            UserManager2.getCachedUser()?.locations?.forEach { location ->
                val response = BundleType.locationToCoordinates(location)

                if(response.data.isNotEmpty()) {
                    list.add(LocationItem(location, filterAlertsByLocation(alertCardsComplete, location), true))
                }
            }
        }
    }
    catch (exception : Throwable) {
        // Any throw, including one from building the alert cards, posts null instead of a partial
        // list.
        null
    })
}
