package com.garmerex.arc.hzd.viewmodels

import com.garmerex.arc.hzd.fragments.AppState
import unnamed.BundleType
import unnamed.LocationItem

suspend fun LocationServicesViewModel.getEocServicesForCurrentLocation() {
    try {
        // A location picked in the selection sheet becomes the current one
        (locationsWithServices.value as List<*>?)?.firstOrNull { (it as LocationItem).location.identifier == selectedLocationId }
            ?.let { location = (it as LocationItem).location }
        // Without a current location the services are left unchanged
        location?.let { location ->
            eocServices.postValue(AppState.Success(BundleType.locationToCoordinates(location).data))
        }
    }
    catch (exception : Throwable) {
        // Any thrown error replaces the services with the error rather than keeping old ones.
        eocServices.postValue(AppState.Error(exception))
    }
}
