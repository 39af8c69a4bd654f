package com.garmerex.arc.hzd.viewmodels

import unnamed.IdsrNetwork

suspend fun LocationServicesViewModel.getEocServicesForCurrentLocation() {
    try {
        // Without a current location the services are left unchanged
        location?.let { location ->
            _eocServices.value = IdsrNetwork.locationToCoordinates(location).data
        }
    }
    catch (exception : Throwable) {
        // Any thrown error sets the services to null rather than keeping old ones.
        _eocServices.value = null
    }
}
