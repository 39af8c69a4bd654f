package com.garmerex.arc.hzd.viewmodels

import android.content.Context
import com.garmerex.arc.hzd.lib.manager.EocManager
import unnamed.LoadedPointsOfInterest
import unnamed.Shelter

class PointsOfInterestReloader(
    private val viewModel: MapsAndSheltersViewModel,
    private val context: Context
) {

    /**
     * Fetches the facilities, then publishes those with a shelter. A missing facilities cache
     * posts an empty list.
     */
    suspend fun reload() {
        EocManager.loadEocFacilities()
        val shelters = EocManager.cachedFacilities?.data?.filter { poi ->
            poi.hasShelter(context)
        } ?: emptyList()
        viewModel.pointsOfInterest.value = shelters.map(::Shelter)
        viewModel.pointsOfInterestState.postValue(LoadedPointsOfInterest(shelters))
    }
}
