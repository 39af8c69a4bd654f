package com.garmerex.arc.hzd.viewmodels

import android.content.Context
import com.garmerex.arc.hzd.lib.manager.EocManager

class PointsOfInterestReloader(
    private val viewModel: MapsAndSheltersViewModel,
    private val context: Context
) {

    /**
     * A missing facilities cache posts an empty list; only facilities with a shelter are kept.
     */
    fun reload() {
        viewModel.pointsOfInterestState.postValue(
            PointsOfInterestLoaded(
                poiList = EocManager.cachedFacilities?.data?.filter { poi ->
                    poi.hasShelter(context)
                } ?: emptyList()
            )
        )
    }
}
