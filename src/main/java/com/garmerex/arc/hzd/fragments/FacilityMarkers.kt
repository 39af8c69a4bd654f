package com.garmerex.arc.hzd.fragments

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import unnamed.EOCFacilitiesData
import unnamed.FacilityMarkerPopulator

/** Puts a pin for each facility on the services map once the map is ready. */
object FacilityMarkers {
    fun show(facilities: List<EOCFacilitiesData>, fragment: EocServiceMapFragment, mapFragment: SupportMapFragment) {
        mapFragment.getMapAsync(FacilityMarkerPopulator(fragment, facilities, LatLngBounds.Builder()))
    }
}
