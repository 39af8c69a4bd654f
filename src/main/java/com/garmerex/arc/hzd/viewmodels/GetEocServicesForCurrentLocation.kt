package com.garmerex.arc.hzd.viewmodels

import com.garmerex.arc.hzd.fragments.AppState
import unnamed.BundleType

suspend fun LocationServicesViewModel.getEocServicesForCurrentLocation() {
    try {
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
